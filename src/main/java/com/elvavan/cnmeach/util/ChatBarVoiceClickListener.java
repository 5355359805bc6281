package com.elvavan.cnmeach.util;

import android.view.View;

/**
 * A tap on a voice bubble plays its clip, or stops the one playing.
 */
class ChatBarVoiceClickListener implements View.OnClickListener {
    final ChatBarMsgUtil bar;
    final ChatBarViewHolder holder;

    ChatBarVoiceClickListener(ChatBarMsgUtil chatBarMsgUtil, ChatBarViewHolder chatBarViewHolder) {
        this.bar = chatBarMsgUtil;
        this.holder = chatBarViewHolder;
    }

    @Override
    public void onClick(View view) {
        this.bar.playVoiceMessage(this.holder);
    }
}
