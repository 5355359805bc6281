/*
 * Opens the profile of the first user in glamourTopList. A null or empty list, or a null first
 * entry, leaves the click with no effect.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class GlamourTopOneClickListener implements View.OnClickListener{
    final RankFragment fragment;

    GlamourTopOneClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.glamourTopList != null && !fragment.glamourTopList.isEmpty()) {
            UserDetail detail = (UserDetail) fragment.glamourTopList.get(0);
            if (detail != null) {
                fragment.startUserInfo(detail);
            }
        }
    }
}
