/*
 * Broadcasts a request for invitation info from a background task; the intent carries only the
 * action, with no extras.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.NotifyActions;

class NotifyBroadcastTask extends BackgroundTask {
    final OfflineMsgActivity activity;

    NotifyBroadcastTask(OfflineMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Params are passed to the typed overload, which ignores them and returns null.
        return doInBackground((String[]) params);
    }

    protected String doInBackground(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestInvitationInfo);
        activity.sendBroadcast(intent);
        return null;
    }
}
