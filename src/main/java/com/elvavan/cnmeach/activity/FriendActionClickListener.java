/*
 * Click handler that forwards every click to the screen's onApprenticeClicked and ignores the
 * clicked view.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class FriendActionClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    FriendActionClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        friendInfo.onApprenticeClicked();
    }
}
