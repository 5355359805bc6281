/*
 * Broadcasts a love-hug request on a background thread with the given jid and type and a fixed
 * anim extra of "stone". The AsyncTask params are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

// Helper task to send stone broadcast (request love hug)
class SendStoneBroadcastTask extends AsyncTask<String, String, String> {
    final MadeSincerityStoneActivity activity;
    final String jid;
    final String type;

    SendStoneBroadcastTask(MadeSincerityStoneActivity activity, String jid, String type) {
        this.activity = activity;
        this.jid = jid;
        this.type = type;
    }

    @Override
    protected String doInBackground(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestLoveHug);
        // No check is made on jid or type, so null or blank values are sent as given.
        intent.putExtra("jid", jid);
        intent.putExtra("type", type);
        intent.putExtra("anim", "stone");
        activity.sendBroadcast(intent);
        return null;
    }
}
