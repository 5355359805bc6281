/*
 * Reloads the offline-message screen's messages for the invitation id carried in an Intent on each
 * status message.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class InvitationAdapterHandler extends Handler {
    final OfflineMsgActivity activity;

    InvitationAdapterHandler(OfflineMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Only what 1 is handled. Overriding dispatchMessage bypasses Handler's default routing,
        // so posted callbacks and handleMessage never run.
        switch (msg.what) {

            case 1:
                Intent statusIntent = (Intent) msg.obj;
                if (statusIntent != null) {
                    // A missing invitationid extra becomes 0.
                    int invitationId = statusIntent.getIntExtra("invitationid", 0);
                    activity.loadMsgsByType(invitationId);
                }
        }
    }
}
