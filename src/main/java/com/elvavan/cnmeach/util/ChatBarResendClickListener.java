/*
 * Click listener that passes the Message2 bound at construction to the bar's
 * sendGiftBackToActivity. It differs from ChatBarDeleteClickListener only in which bar method it
 * calls.
 */
package com.elvavan.cnmeach.util;

import android.view.View;

import net.dalrira.Message2;

class ChatBarResendClickListener implements android.view.View.OnClickListener {
    final ChatBarMsgUtil bar;
    final Message2 message;

    ChatBarResendClickListener(ChatBarMsgUtil chatBarMsgUtil, Message2 message2) {
        this.bar = chatBarMsgUtil;
        this.message = message2;
    }

    @Override
    public void onClick(View v) {
        this.bar.sendGiftBackToActivity(this.message);
    }
}
