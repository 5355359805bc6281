/*
 * Handler that acts only on what code 1: it adds one to the bar's unreadCount and makes
 * App.bottomBarLayout visible when that layout exists, and it ignores every other code. It uses
 * the no-argument Handler constructor, so it must be created on a thread with a Looper, and its
 * messages run on that thread.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;

class ChatBarHandler extends Handler {
    final ChatBarMsgUtil bar;

    ChatBarHandler(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.bar.unreadCount = this.bar.unreadCount + 1;
                if (App.bottomBarLayout != null) {
                    // The return skips nothing else, since the switch has no other cases.
                    App.bottomBarLayout.setVisibility(View.VISIBLE);
                    return;
                }
                break;
        }
    }
}
