/*
 * Broadcasts, from a background task, a request to invite the given users as guests for a marry
 * id.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

class UserListBroadcastTask extends BackgroundTask {
    final OfflineMsgActivity activity;
    final ArrayList users;
    final String marryId;

    UserListBroadcastTask(OfflineMsgActivity activity, ArrayList users, String marryId) {
        this.activity = activity;
        this.users = users;
        this.marryId = marryId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return doInBackground((String[]) params);
    }

    protected String doInBackground(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestInviteGuests);
        // The raw ArrayList matches putExtra's Serializable overload.
        intent.putExtra("users", users);
        // The extras are built first, but nothing is sent when marryId is blank; a null users list
        // is still sent when the id is present.
        if (!StringUtils.isBlank(marryId)) {
            intent.putExtra("marryId", marryId);
            activity.sendBroadcast(intent);
        }
        return null;
    }
}
