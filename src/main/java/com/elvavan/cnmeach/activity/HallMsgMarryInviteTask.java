/*
 * Background task that broadcasts a guest invitation carrying the user list and marryId given at
 * construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

class HallMsgMarryInviteTask extends BackgroundTask {
    final HallMsgActivity activity;
    final String marryId;
    final ArrayList users;

    HallMsgMarryInviteTask(HallMsgActivity hallmsgactivity, ArrayList arraylist, String s) {
        activity = hallmsgactivity;
        users = arraylist;
        marryId = s;
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return sendMarryInvite((String[]) aobj);
    }

    protected String sendMarryInvite(String... as) {
        Intent intent = new Intent(NotifyActions.actionRequestInviteGuests);
        // The users extra is set before the check, but the intent is sent only when marryId is not
        // blank. With a blank id nothing is broadcast, and the task always returns null.
        intent.putExtra("users", users);
        if (!StringUtils.isBlank(marryId)) {
            intent.putExtra("marryId", marryId);
            activity.sendBroadcast(intent);
        }
        return null;
    }
}
