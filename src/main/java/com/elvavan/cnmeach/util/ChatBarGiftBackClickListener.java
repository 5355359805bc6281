package com.elvavan.cnmeach.util;

import android.view.View;

/**
 * "Send a gift back" under a gift: the screen hears 10243.
 */
class ChatBarGiftBackClickListener implements View.OnClickListener {
    final ChatBarMsgUtil bar;

    ChatBarGiftBackClickListener(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void onClick(View view) {
        this.bar.handler.sendEmptyMessage(10243);
    }
}
