/*
 * Broadcasts the answer to a proposal from a background thread, with the proposer's jid and the
 * answer "refuse". It reads no params and returns null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class ProposeRefuseTask  extends AsyncTask<String, Integer, String>  {

    final ProposeActivity activity;
    ProposeRefuseTask(ProposeActivity thisActivity){
        this.activity = thisActivity;
    }

    @Override
    protected String doInBackground(String... params) {
        return sendRefuseBroadcast(params);
    }

    protected String sendRefuseBroadcast(String... params) {

        Intent refuseAnswer = new Intent(NotifyActions.actionRequestResponsePropose);
        refuseAnswer.putExtra("jid", this.activity.proposerJid);
        refuseAnswer.putExtra("answer", "refuse");
        this.activity.sendBroadcast(refuseAnswer);
        return null;
    }
};
