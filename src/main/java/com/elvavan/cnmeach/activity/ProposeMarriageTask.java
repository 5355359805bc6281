/*
 * Broadcasts a request for the proposal details from a background thread. The proposer's jid goes
 * under "jid" and the marry jid under "marJid". The task reads none of its params and returns
 * null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class ProposeMarriageTask extends AsyncTask<String, Integer, String> {

    final ProposeActivity activity;

    ProposeMarriageTask(ProposeActivity akivity){
        this.activity = akivity;
    }

    @Override
    protected String doInBackground(String... params) {
        return sendMarriageBroadcast(params);
    }

    protected String sendMarriageBroadcast(String... params) {
        Intent intent = new Intent(NotifyActions.actionRequestProposeDetail);
        intent.putExtra("jid", activity.proposerJid);
        intent.putExtra("marJid", activity.marryJid);
        activity.sendBroadcast(intent);
        return null;
    }
};
