/*
 * Background task that requests wedding details by broadcasting the request action with the
 * activity's marryId.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class WeddingBroadcastTask extends AsyncTask {
    final WeddingInvitationActivity activity;

    WeddingBroadcastTask(WeddingInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.sendMarryBroadcast((String[])params);
    }

    /**
     * marryId is read when the task runs, not when it is created. The method always returns null,
     * so the task yields no result.
     */
    protected String sendMarryBroadcast(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestWeddingInfo);
        intent.putExtra("marryId", this.activity.marryId);
        this.activity.sendBroadcast(intent);
        return null;
    }
}
