/*
 * On any click, it posts a message with code 42 to ChatMain's messageHandler. The work then runs
 * when the handler processes that message, not inside the click callback.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.view.View;

class ChatHidePanelListener implements View.OnClickListener {
    final ChatMain chatMain;

    ChatHidePanelListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View v) {
        Message message = chatMain.messageHandler.obtainMessage();
        message.what = 42;
        chatMain.messageHandler.sendMessage(message);
    }
}
