package com.elvavan.cnmeach.util;

import android.view.View;

import net.dalrira.Message2;

/**
 * A tap on a chat bar row whose tag is its message: the message goes to the row callback, when
 * one is set.
 */
class ChatBarItemClickListener implements View.OnClickListener {
    final ChatBarMsgUtil bar;

    ChatBarItemClickListener(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof Message2 && this.bar.messageCallback != null) {
            this.bar.messageCallback.onMessageSelected((Message2) view.getTag());
        }
    }
}
