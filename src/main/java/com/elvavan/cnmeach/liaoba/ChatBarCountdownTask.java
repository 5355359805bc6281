/*
 * Timer tick that reports the remaining auto-exit time to handler14 as message 803 and then counts
 * that time down.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Message;

import com.elvavan.cnmeach.util.DateUtils2;

import java.util.TimerTask;

class ChatBarCountdownTask extends TimerTask {
    final ChatBarActivity activity;

    ChatBarCountdownTask(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.handler14.obtainMessage(803);
        msg.obj = DateUtils2.formatDuration(activity.autoExitSeconds * 1000);
        activity.handler14.sendMessage(msg);
        // The decrement happens after sending, so a start of 90 first sends 90000 ms formatted,
        // then 89 on the next tick.
        activity.autoExitSeconds--;
    }
}
