/*
 * Handles messages for a ChatMsgUtil on the thread whose looper was current when it was created. A
 * message whose what is 1 adds one to newMessageCount and shows the app-wide bottom bar if it
 * exists; other codes are ignored.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ChatMsgHandler extends Handler {

    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;

    ChatMsgHandler(com.elvavan.cnmeach.util.ChatMsgUtil chatmsgutil) {
        super();
        this.chatMsgUtil = chatmsgutil;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            default:
                return;

            case 1: // '\001'
                chatMsgUtil.newMessageCount++;
                if(com.elvavan.cnmeach.App.bottomBarLayout != null) {
                    com.elvavan.cnmeach.App.bottomBarLayout.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
