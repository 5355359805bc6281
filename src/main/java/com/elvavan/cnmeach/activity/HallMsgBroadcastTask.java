/*
 * Background task that asks for invitation info by sending a broadcast through the hall message
 * activity; the string arguments passed to the task are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.NotifyActions;

class HallMsgBroadcastTask extends BackgroundTask {
    final HallMsgActivity activity;

    HallMsgBroadcastTask(HallMsgActivity hallmsgactivity) {
        activity = hallmsgactivity;
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return sendBroadcastIntent((String[]) aobj);
    }

    protected String sendBroadcastIntent(String... as) {
        // The intent carries only the action and no extras, and the task always returns null.
        Intent intent = new Intent(NotifyActions.actionRequestInvitationInfo);
        activity.sendBroadcast(intent);
        return null;
    }
}
