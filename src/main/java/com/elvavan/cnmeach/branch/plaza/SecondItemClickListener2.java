package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class SecondItemClickListener2 implements View.OnClickListener {
    final RankFragment outer;

    SecondItemClickListener2(RankFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View v) {
        // Ignored while the list holds fewer than two entries; a null second entry opens nothing.
        if (outer.goddessTopList.size() < 2) {
            return;
        }
        UserDetail user = (UserDetail) outer.goddessTopList.get(1);
        if (user != null) {
            outer.startUserInfo(user);
        }
    }
}
