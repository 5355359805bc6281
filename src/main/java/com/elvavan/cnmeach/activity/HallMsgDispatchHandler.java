/*
 * Handler that turns message code 1, when it carries an Intent, into a call to the activity's
 * processAction with that intent's invitation id.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class HallMsgDispatchHandler extends Handler {
    final HallMsgActivity activity;

    HallMsgDispatchHandler(HallMsgActivity hallmsgactivity) {
        activity = hallmsgactivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (message.what) {
            default:
                return;

            case 1:
                Intent intent = (Intent) message.obj;
                if (intent != null) {
                    // A missing invitationid extra reaches processAction as 0; other codes and a
                    // null intent do nothing.
                    activity.processAction(intent.getIntExtra("invitationid", 0));
                    return;
                }
                break;
        }
    }
}
