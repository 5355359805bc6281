/*
 * Background task that broadcasts a request to invite the activity's selected users to its
 * marriage, with flags for the three group checkboxes.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.NotifyActions;

class SendInvitationsTask extends BackgroundTask {

    final SendInvitationActivity activity;

    SendInvitationsTask(SendInvitationActivity instance) {
        this.activity = instance;
    }

    @Override
    protected Object doInBackground(Object... objectArray) {
        return broadcastSendInvitations((String[]) objectArray);
    }

    protected String broadcastSendInvitations(String... args) {
        Intent intent = new Intent(NotifyActions.actionRequestInviteGuests);
        // The user list is put on the Intent before the marriage id check, but the broadcast goes
        // out only when that id is present.
        intent.putExtra("users", activity.selectedList);
        if (!StringUtils.isBlank(activity.marryId)) {
            intent.putExtra("marryId", activity.marryId);
            // Each checked group adds an extra whose value repeats its key; unchecked groups are
            // left out rather than sent as false.
            if (activity.attentionChecked) {
                intent.putExtra("specialfav", "specialfav");
            }
            if (activity.famousChecked) {
                intent.putExtra("famous", "famous");
            }
            if (activity.organizationChecked) {
                intent.putExtra("orgmembers", "orgmembers");
            }
            activity.sendBroadcast(intent);
        }
        return null;
    }
}
