/*
 * Opens the profile of the second user in glamourTopList. A null list, a list with fewer than two
 * entries or a null second entry leaves the click with no effect.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class GlamourTopTwoClickListener implements View.OnClickListener{
    final RankFragment fragment;

    GlamourTopTwoClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Index 1 is read, so the list must hold at least two items.
        if (fragment.glamourTopList != null && fragment.glamourTopList.size() > 1) {
            UserDetail detail = (UserDetail) fragment.glamourTopList.get(1);
            if (detail != null) {
                fragment.startUserInfo(detail);
            }
        }
    }
}
