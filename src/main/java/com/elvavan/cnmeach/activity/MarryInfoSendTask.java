/*
 * Background task that broadcasts a request for marriage information between the activity's jid
 * and the other user's jid; it returns no result.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class MarryInfoSendTask extends AsyncTask<String, Void, String> {
    final MarryActivity activity;

    MarryInfoSendTask(MarryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs off the UI thread; the result is always null, so onPostExecute, if overridden,
        // receives null.
        return this.broadcastMarryInfo(params);
    }

    protected String broadcastMarryInfo(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestMarryInfo);
        // Both jids are read from the activity when the task runs, not when it was created.
        intent.putExtra("jid", activity.jid);
        intent.putExtra("marJid", activity.other);
        activity.sendBroadcast(intent);
        return null;
    }
}
