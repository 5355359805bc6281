/*
 * Background task that sends a marry-status request broadcast carrying the marryId given at
 * construction; the null it returns carries nothing back.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.BroadcastActions;

class SendMarryBroadcastTask extends BackgroundTask {
    final NewFriendInfo friendInfo;
    final String marryId;

    SendMarryBroadcastTask(NewFriendInfo friendInfo, String marryId) {
        this.friendInfo = friendInfo;
        this.marryId = marryId;
    }

    @Override
    protected Object doInBackground(Object... args) {
        return sendMarryBroadcast((String[]) args);
    }

    protected String sendMarryBroadcast(String... args) {
        Intent intent = new Intent(BroadcastActions.actionRequestMarryStatus);
        // marryId is fixed at construction, unlike SendMarryInfoTask, which reads it from the
        // profile user when the task runs.
        intent.putExtra("marryId", marryId);
        friendInfo.sendBroadcast(intent);
        return null;
    }
}
