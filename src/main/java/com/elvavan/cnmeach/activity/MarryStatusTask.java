/*
 * Background task that broadcasts MARRY_STATUS_ACTION with the partner's marry info id as
 * "marryId", always returning null. The id is read when the task runs, so chatMain.partner and its
 * marry info must be non-null then.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.BroadcastActions;

class MarryStatusTask extends BackgroundTask {
    final ChatMain chatMain;

    MarryStatusTask(final ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.sendMarryStatusBroadcast((String[]) params);
    }

    protected String sendMarryStatusBroadcast(final String... params) {
        final Intent intent = new Intent(BroadcastActions.MARRY_STATUS_ACTION);
        intent.putExtra("marryId", this.chatMain.partner.getMarryInfo().getId());
        this.chatMain.sendBroadcast(intent);
        return null;
    }
}
