/*
 * Background task that broadcasts a marriage-status request for the id given at construction. The
 * status comes back through a receiver for that action, and the task returns null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import net.dalrira.NotifyActions;

class SendMarryIdBroadcastTask extends BackgroundTask {

    final SelectProposeObjectActivity activity;
    final String marryId;

    SendMarryIdBroadcastTask(SelectProposeObjectActivity selectProposeObjectActivity, String string) {
        this.activity = selectProposeObjectActivity;
        this.marryId = string;
    }

    @Override
    protected Object doInBackground(Object... objectArray) {
        return broadcastMarryId((String[]) objectArray);
    }

    protected String broadcastMarryId(String... args) {
        Intent intent = new Intent(NotifyActions.actionRequestMarryStatus);
        // The id is sent as given, with no blank check, unlike the invitation tasks.
        intent.putExtra("marryId", marryId);
        activity.sendBroadcast(intent);
        return null;
    }
}
