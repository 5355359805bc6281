/*
 * Background task that broadcasts a buy-invitation request for the activity's current marryId and
 * the invitation id given at construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

class HallMsgInvitationTask extends BackgroundTask {
    final HallMsgActivity activity;
    final int invitationId;

    HallMsgInvitationTask(HallMsgActivity hallmsgactivity, int i) {
        activity = hallmsgactivity;
        invitationId = i;
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return sendInvitation((String[]) aobj);
    }

    protected String sendInvitation(String... as) {
        Intent intent = new Intent(NotifyActions.actionRequestBuyInvitation);
        // The broadcast is sent only when marryId is not blank and the id is non-zero; otherwise
        // nothing is sent. marryId is read from the activity when the task runs, not when it is
        // created.
        if (!StringUtils.isBlank(activity.marryId) && invitationId != 0) {
            intent.putExtra("marryId", activity.marryId);
            intent.putExtra("invitationid", invitationId);
            activity.sendBroadcast(intent);
        }
        return null;
    }
}
