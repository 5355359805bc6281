/*
 * Handler kept for NewFriendInfo; its handleMessage ignores every message, though Runnables posted
 * to it still run.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class NewFriendHandler extends Handler {
    final NewFriendInfo activity;

    NewFriendHandler(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
