/*
 * Turns a tap into an empty message on the owning chat bar's handler, so the click is handled on
 * that handler's thread.
 */
package com.elvavan.cnmeach.util;

import android.view.View;

/**
 * "Evaluate back" under an evaluation: the screen hears 10244.
 */
class ChatBarEvaluationClickListener implements View.OnClickListener {
    final ChatBarMsgUtil bar;

    ChatBarEvaluationClickListener(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is ignored; only the code reaches the handler.
        this.bar.handler.sendEmptyMessage(10244);
    }
}
