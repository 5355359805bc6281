/*
 * Returns the chosen user to the calling screen. A message with what 0 must carry a UserInfo2 in
 * obj; it is put in a result intent under "user" with result code 13, and then the activity
 * finishes. Other codes are ignored.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.dalrira.UserInfo2;

class SelectResultHandler extends Handler {
    private final ChatbarShareSelectUserActivity activity;

    SelectResultHandler(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    /**
     * Overriding dispatchMessage instead of handleMessage means Runnables posted to this handler,
     * and any Handler callback, are never run.
     */
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                UserInfo2 user = (UserInfo2) msg.obj;
                Intent data = new Intent();
                data.putExtra("user", user);
                activity.setResult(13, data);
                activity.finish();
                break;
            default:
                break;
        }
    }
}
