/*
 * Broadcasts a sincerity stone request from a background thread with the activity's level and jid.
 * It reads no params and returns null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class ProtectLevelTask extends AsyncTask<String, Integer, String>  {

    final ProtectInfoActivity activity;

    ProtectLevelTask(ProtectInfoActivity thisActivity){
        this.activity = thisActivity;
    }
    @Override
    protected String doInBackground(String... params) {
        return sendLevelBroadcast(params);
    }

    protected String sendLevelBroadcast(String... params) {
        Intent requestLevel = new Intent(NotifyActions.actionRequestMadeSincerityStone);
        // Level and jid are read when the background step runs, not when the task is created.
        requestLevel.putExtra("level",this.activity.level);
        requestLevel.putExtra("jid", this.activity.jid);
        this.activity.sendBroadcast(requestLevel);

        return null;
    }
};
