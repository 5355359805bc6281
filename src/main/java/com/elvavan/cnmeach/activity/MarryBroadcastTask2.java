/*
 * Background task that sends a broadcast with action MARRY_BROADCAST_ACTION, carrying the marryId
 * given at construction as the "marryId" extra. The params passed to execution are ignored, and
 * the result is always null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.BroadcastActions;

class MarryBroadcastTask2 extends BackgroundTask {
    final ChatMain chatMain;
    final String marryId;

    MarryBroadcastTask2(final ChatMain chatMain, final String marryId) {
        this.chatMain = chatMain;
        this.marryId = marryId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.sendMarryBroadcast((String[]) params);
    }

    protected String sendMarryBroadcast(final String... params) {
        final Intent intent = new Intent(BroadcastActions.MARRY_BROADCAST_ACTION);
        intent.putExtra("marryId", this.marryId);
        this.chatMain.sendBroadcast(intent);
        return null;
    }
}
