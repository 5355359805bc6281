/*
 * Click listener that passes the Message2 bound at construction to the bar's sendGiftToActivity;
 * it never looks at the clicked view.
 */
package com.elvavan.cnmeach.util;

import android.view.View;

import net.dalrira.Message2;

class ChatBarDeleteClickListener implements android.view.View.OnClickListener {
    final ChatBarMsgUtil bar;
    final Message2 message;

    ChatBarDeleteClickListener(ChatBarMsgUtil chatBarMsgUtil, Message2 message2) {
        this.bar = chatBarMsgUtil;
        this.message = message2;
    }

    @Override
    public void onClick(View v) {
        this.bar.sendGiftToActivity(this.message);
    }
}
