/*
 * Broadcasts a request to make a sincerity stone on a background thread. The request carries the
 * activity's stoneLevel and marriagePartnerJid as the level and jid extras.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

// Helper task to send level broadcast (request made sincerity stone)
class SendLevelBroadcastTask extends AsyncTask<String, String, String> {
    final MadeSincerityStoneActivity activity;

    SendLevelBroadcastTask(MadeSincerityStoneActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestMadeSincerityStone);
        // Both values must be set: a blank jid or a level of 0 means no broadcast is sent.
        if (!StringUtils.isBlank(activity.marriagePartnerJid) && activity.stoneLevel != 0) {
            intent.putExtra("level", activity.stoneLevel);
            intent.putExtra("jid", activity.marriagePartnerJid);
            activity.sendBroadcast(intent);
        }
        return null;
    }
}
