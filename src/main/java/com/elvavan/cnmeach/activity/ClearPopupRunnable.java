/*
 * Runnable that hides the footer view when one exists and then clears the shared static main
 * handler on NewFriendInfo.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ClearPopupRunnable implements Runnable {
    final NewFriendInfo friendInfo;

    ClearPopupRunnable(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void run() {
        if (friendInfo.footerView != null) {
            friendInfo.footerView.setVisibility(View.GONE);
        }

        NewFriendInfo.mainHandler = null;
    }
}
