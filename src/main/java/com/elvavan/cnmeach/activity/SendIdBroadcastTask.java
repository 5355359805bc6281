/*
 * Broadcasts a look-stone request on a background thread, carrying the activity's stoneId as the
 * id extra.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

// Helper task to send ID broadcast (request look stone)
class SendIdBroadcastTask extends AsyncTask<String, String, String> {
    final MadeSincerityStoneActivity activity;

    SendIdBroadcastTask(MadeSincerityStoneActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestLookStone);
        // A blank stoneId sends nothing, and the task returns null either way.
        if (!StringUtils.isBlank(activity.stoneId)) {
            intent.putExtra("id", activity.stoneId);
            activity.sendBroadcast(intent);
        }
        return null;
    }
}
