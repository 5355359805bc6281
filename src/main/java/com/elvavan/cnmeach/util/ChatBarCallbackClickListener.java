/*
 * Click listener bound to one Message2 that passes it to the bar's messageCallback. The callback
 * is read at click time, so one set after the listener was made still receives it, and with none
 * set the click does nothing.
 */
package com.elvavan.cnmeach.util;

import android.view.View;

import net.dalrira.Message2;

class ChatBarCallbackClickListener implements android.view.View.OnClickListener {
    final ChatBarMsgUtil bar;
    final Message2 message;

    ChatBarCallbackClickListener(ChatBarMsgUtil chatBarMsgUtil, Message2 message2) {
        this.bar = chatBarMsgUtil;
        this.message = message2;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.messageCallback != null) {
            this.bar.messageCallback.onMessageSelected(this.message);
        }
    }
}
