/*
 * Posted task that hands ChatMain's pending message, if any, to processPendingMessage.
 */
package com.elvavan.cnmeach.activity;

class ChatMainPendingRunnable implements Runnable {
    final ChatMain main;

    ChatMainPendingRunnable(ChatMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        if (main.pendingMessage != null) {
            main.processPendingMessage(main.pendingMessage);
        }
    }
}
