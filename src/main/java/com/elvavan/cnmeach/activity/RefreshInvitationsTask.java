/*
 * Background task that sends one broadcast, with no extras, requesting quick-invite data. Any
 * reply arrives through a receiver for that action, and the task always returns null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import net.dalrira.NotifyActions;

class RefreshInvitationsTask extends BackgroundTask {

    final SendInvitationActivity activity;

    RefreshInvitationsTask(SendInvitationActivity result) {
        this.activity = result;
    }

    @Override
    protected Object doInBackground(Object... objectArray) {
        return broadcastRefreshInvitations((String[]) objectArray);
    }

    protected String broadcastRefreshInvitations(String... args) {
        Intent intent = new Intent(NotifyActions.actionRequestFastInviteData);
        activity.sendBroadcast(intent);
        return null;
    }
}
