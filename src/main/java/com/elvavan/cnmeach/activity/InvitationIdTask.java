/*
 * Background task that sends a broadcast asking to buy the invitation with the given id for the
 * activity's marriage.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.NotifyActions;

class InvitationIdTask extends BackgroundTask {

    final SendInvitationActivity activity;
    final int invitationId;

    InvitationIdTask(SendInvitationActivity sendInvitationActivity, int id) {
        this.activity = sendInvitationActivity;
        this.invitationId = id;
    }

    @Override
    protected Object doInBackground(Object... objectArray) {
        return broadcastInvitationId((String[]) objectArray);
    }

    protected String broadcastInvitationId(String... args) {
        Intent intent = new Intent(NotifyActions.actionRequestBuyInvitation);
        // Nothing is sent unless a marriage id is present and the invitation id is non-zero, so an
        // id of 0 makes no request; the task always returns null.
        if (!StringUtils.isBlank(activity.marryId) && invitationId != 0) {
            intent.putExtra("marryId", activity.marryId);
            intent.putExtra("invitationid", invitationId);
            activity.sendBroadcast(intent);
        }
        return null;
    }
}
