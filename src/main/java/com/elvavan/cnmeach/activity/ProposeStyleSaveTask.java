/*
 * Sends the proposal request from a background thread. It broadcasts the marry jid together with
 * the style, dress, ring and background view ids currently chosen on the activity, and returns
 * null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class ProposeStyleSaveTask extends AsyncTask<String,Integer,String>{

    final ProposeActivity activity;

    ProposeStyleSaveTask(ProposeActivity activity){
        this.activity = activity;
    }
    @Override
    protected String doInBackground(String... params) {
        return sendStyleSaveBroadcast(params);
    }

    protected String sendStyleSaveBroadcast(String... params) {

        Intent intent = new Intent(NotifyActions.actionRequestPropose);

        intent.putExtra("jid",this.activity.marryJid);
        intent.putExtra("style", this.activity.styleViewId);
        // The robe choice is sent under the key "dress".
        intent.putExtra("dress", this.activity.robeViewId);
        intent.putExtra("ring", this.activity.ringViewId);
        intent.putExtra("background", this.activity.backgroundViewId);
        this.activity.sendBroadcast(intent);

        return null;
    }

};
