/*
 * Click listener that sends empty message 10244 to chatHandler and ignores the clicked view;
 * chatHandler decides what happens next.
 */
package com.elvavan.cnmeach.util;

import android.view.View;

class ChatMsgPrimaryClickListener implements android.view.View.OnClickListener {
    final ChatMsgUtil chatMsg;

    ChatMsgPrimaryClickListener(ChatMsgUtil chatMsgUtil) {
        this.chatMsg = chatMsgUtil;
    }

    @Override
    public void onClick(View view) {
        this.chatMsg.chatHandler.sendEmptyMessage(10244);
    }
}
