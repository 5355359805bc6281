/*
 * Delete button of the smiley panel. On click, it reaches ChatMain through the owning
 * ChatInputClickListener and calls deleteEmoji.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class EmojiDeleteListener implements View.OnClickListener {
    final ChatInputClickListener listener;

    EmojiDeleteListener(final ChatInputClickListener chatInputClickListener) {
        this.listener = chatInputClickListener;
    }

    @Override
    public void onClick(View view) {
        this.listener.chatMain.deleteEmoji();
    }
}
