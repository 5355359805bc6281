package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class GoddessTopThreeClickListener implements View.OnClickListener{
    final RankFragment fragment;

    GoddessTopThreeClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Third top entry: ignored while the list holds fewer than three items. A null entry is ignored.
        if (fragment.goddessTopList.size() < 3) {
            return;
        }
        UserDetail detail = (UserDetail) fragment.goddessTopList.get(2);
        if (detail != null) {
            fragment.startUserInfo(detail);
        }
    }
}
