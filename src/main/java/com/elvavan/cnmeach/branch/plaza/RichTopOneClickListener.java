/*
 * Opens the profile of the first user in richTopList when that entry is not null. Nothing is
 * checked before get(0), so the list must be set and non-empty.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class RichTopOneClickListener implements View.OnClickListener{
    final RankFragment fragment;

    RichTopOneClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UserDetail detail = (UserDetail) fragment.richTopList.get(0);
        if (detail != null) {
            fragment.startUserInfo(detail);
        }
    }
}
