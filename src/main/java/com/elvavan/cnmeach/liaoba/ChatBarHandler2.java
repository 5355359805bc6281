/*
 * Handler that calls the activity's handleRefresh for messages whose arg1 is 1 and ignores
 * messages with any other arg1.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Handler;
import android.os.Message;

class ChatBarHandler2 extends Handler {

    final ChatBarActivity activity;

    ChatBarHandler2(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 1) {
            activity.handleRefresh();
        }
    }

}
