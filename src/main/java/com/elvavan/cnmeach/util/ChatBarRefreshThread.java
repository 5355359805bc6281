/*
 * Thread that asks App.sessionStore for chat bar history for the bar's current user id, with the
 * argument 1, off the UI thread.
 */
package com.elvavan.cnmeach.util;

import com.elvavan.cnmeach.App;

class ChatBarRefreshThread extends Thread {
    final ChatBarHistoryClickListener parentListener;

    ChatBarRefreshThread(ChatBarHistoryClickListener listener) {
        this.parentListener = listener;
    }

    @Override
    public void run() {
        App.sessionStore.requestChatBarHistory(this.parentListener.bar.currentUser.getId(), 1);
    }
}
