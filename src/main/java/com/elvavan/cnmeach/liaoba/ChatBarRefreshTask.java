/*
 * Runnable that passes one received RequestInfo to handleMsgReceived, so message handling can be
 * scheduled rather than run inline.
 */
package com.elvavan.cnmeach.liaoba;

import net.calnovan.RequestInfo;

class ChatBarRefreshTask implements Runnable {
    final ChatBarActivity activity;
    final RequestInfo item;

    ChatBarRefreshTask(ChatBarActivity activity, RequestInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        activity.handleMsgReceived(item);
    }
}
