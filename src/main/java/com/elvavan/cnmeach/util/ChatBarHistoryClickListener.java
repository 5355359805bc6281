/*
 * On click, starts a ChatBarRefreshThread that requests bar history off the UI thread, then hides
 * the holder's leftBubble at once without waiting for that request.
 */
package com.elvavan.cnmeach.util;

import android.view.View;

class ChatBarHistoryClickListener implements android.view.View.OnClickListener {
    final ChatBarMsgUtil bar;
    final ChatBarViewHolder holder;

    ChatBarHistoryClickListener(ChatBarMsgUtil chatBarMsgUtil, ChatBarViewHolder chatBarViewHolder) {
        this.bar = chatBarMsgUtil;
        this.holder = chatBarViewHolder;
    }

    @Override
    public void onClick(View v) {
        new ChatBarRefreshThread(this).start();
        this.holder.leftBubble.setVisibility(View.GONE);
    }
}
