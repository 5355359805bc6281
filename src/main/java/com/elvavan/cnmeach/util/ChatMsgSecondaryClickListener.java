/*
 * Click listener that sends empty message 10243 to chatHandler and ignores the clicked view;
 * ChatMsgPrimaryClickListener sends 10244 instead.
 */
package com.elvavan.cnmeach.util;

import android.view.View;

class ChatMsgSecondaryClickListener implements android.view.View.OnClickListener {
    final ChatMsgUtil chatMsg;

    ChatMsgSecondaryClickListener(ChatMsgUtil chatMsgUtil) {
        this.chatMsg = chatMsgUtil;
    }

    @Override
    public void onClick(View view) {
        this.chatMsg.chatHandler.sendEmptyMessage(10243);
    }
}
