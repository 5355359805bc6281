/*
 * Signal callback that passes the viewed user's jid to the screen's sendJidBroadcast.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class SendRequestCallback implements SignalListener {
    final NewFriendInfo friendInfo;

    SendRequestCallback(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onSignal() {
        friendInfo.sendJidBroadcast(friendInfo.user.getJid());
    }
}
