/*
 * Broadcasts, from a background task, a request for the marry status of the id given at
 * construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.NotifyActions;

class MarryIdBroadcastTask extends BackgroundTask {
    final String marryId;
    final OfflineMsgActivity activity;

    MarryIdBroadcastTask(OfflineMsgActivity activity, String marryId) {
        this.activity = activity;
        this.marryId = marryId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return doInBackground((String[]) params);
    }

    protected String doInBackground(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestMarryStatus);
        // Unlike the invitation task, the id is sent unchecked, so a null or blank marryId still
        // goes out.
        intent.putExtra("marryId", marryId);
        activity.sendBroadcast(intent);
        return null;
    }
}
