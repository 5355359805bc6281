/*
 * Background task that broadcasts a marry status request for the marryId fixed at construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.NotifyActions;

class HallMsgMarryRequestTask extends BackgroundTask {
    final HallMsgActivity activity;
    final String marryId;

    HallMsgMarryRequestTask(HallMsgActivity hallmsgactivity, String s) {
        activity = hallmsgactivity;
        marryId = s;
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return sendMarryRequest((String[]) aobj);
    }

    protected String sendMarryRequest(String... as) {
        Intent intent = new Intent(NotifyActions.actionRequestMarryStatus);
        // No blank check is made here, unlike the invite tasks, so the intent is sent even when
        // marryId is null or empty.
        intent.putExtra("marryId", marryId);
        activity.sendBroadcast(intent);
        return null;
    }
}
