/*
 * Runnable that feeds one received RequestInfo into handleMsgReceived whenever the task is
 * executed.
 */
package com.elvavan.cnmeach.liaoba;

import net.calnovan.RequestInfo;

class ChatBarUpdateTask implements Runnable {
    final ChatBarActivity activity;
    final RequestInfo item;

    ChatBarUpdateTask(ChatBarActivity activity, RequestInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        activity.handleMsgReceived(item);
    }
}
