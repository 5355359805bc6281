/*
 * Sends, off the calling thread, a broadcast asking to buy an invitation for the activity's marry
 * id.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

class InvitationBroadcastTask extends BackgroundTask {
    final OfflineMsgActivity activity;
    final int invitationId;

    InvitationBroadcastTask(OfflineMsgActivity activity, int invitationId) {
        this.activity = activity;
        this.invitationId = invitationId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Forwards to the typed overload; the params themselves are never read.
        return doInBackground((String[]) params);
    }

    protected String doInBackground(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestBuyInvitation);
        // The activity's marryId is read when the task runs, not when it is built; a blank id or
        // an invitationId of 0 sends nothing.
        if (!StringUtils.isBlank(activity.marryId) && invitationId != 0) {
            intent.putExtra("marryId", activity.marryId);
            intent.putExtra("invitationid", invitationId);
            activity.sendBroadcast(intent);
        }
        return null;
    }
}
