/*
 * Signal callback whose only action is to call the screen's refresh method.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class RefreshCallback implements SignalListener {
    final NewFriendInfo friendInfo;

    RefreshCallback(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onSignal() {
        friendInfo.refresh();
    }
}
