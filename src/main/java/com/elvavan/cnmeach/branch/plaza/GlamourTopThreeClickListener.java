/*
 * Opens the profile of the third user in glamourTopList. A null list, a list with fewer than three
 * entries or a null third entry leaves the click with no effect.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class GlamourTopThreeClickListener implements View.OnClickListener{
    final RankFragment fragment;

    GlamourTopThreeClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Index 2 is read, so the list must hold at least three items.
        if (fragment.glamourTopList != null && fragment.glamourTopList.size() > 2) {
            UserDetail detail = (UserDetail) fragment.glamourTopList.get(2);
            if (detail != null) {
                fragment.startUserInfo(detail);
            }
        }
    }
}
