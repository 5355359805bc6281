/*
 * Background task that sends one broadcast, with no extras, asking for invitation info. The task
 * always returns null, so any reply must arrive through a receiver for that action.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import net.dalrira.NotifyActions;

class ReloadInvitationsTask extends BackgroundTask {

    final SendInvitationActivity activity;

    ReloadInvitationsTask(SendInvitationActivity selectedList) {
        this.activity = selectedList;
    }

    @Override
    protected Object doInBackground(Object... objectArray) {
        return broadcastInvitationsReload((String[]) objectArray);
    }

    protected String broadcastInvitationsReload(String... strings) {
        Intent intent = new Intent(NotifyActions.actionRequestInvitationInfo);
        activity.sendBroadcast(intent);
        return null;
    }
}
