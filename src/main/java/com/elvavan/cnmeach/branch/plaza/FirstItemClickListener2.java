/*
 * Opens the user info for the first goddess top-list entry. The list must hold at least one entry
 * when clicked, and a null first entry opens nothing.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class FirstItemClickListener2 implements View.OnClickListener {
    final RankFragment outer;

    FirstItemClickListener2(RankFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View view) {
        UserDetail user = (UserDetail) outer.goddessTopList.get(0);
        if (user != null) {
            outer.startUserInfo(user);
        }
    }
}
