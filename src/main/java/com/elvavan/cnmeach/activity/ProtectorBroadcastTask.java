/*
 * Broadcasts a request for protect info from a background thread, using the jid and protector
 * given to the constructor. It reads no params and returns null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class ProtectorBroadcastTask extends AsyncTask<String, Integer, String>  {
    /**
     * The values are captured at construction, so later changes on the activity do not alter a
     * task that has already been created.
     */
    final String jid;
    final String protector;
    final ProtectInfoActivity activity;

    ProtectorBroadcastTask(ProtectInfoActivity thisActivity,String jid, String protector){
        this.activity = thisActivity;
        this.jid = jid;
        this.protector = protector;
    }
    @Override
    protected String doInBackground(String... params) {

        return sendProtectorBroadcast(params);
    }

    /**
     * 发送获取保镖信息广播
     */
    protected String sendProtectorBroadcast(String... params) {

        Intent requestInfo = new Intent(NotifyActions.actionRequestGetProtectInfo);
        requestInfo.putExtra("jid", this.jid);
        requestInfo.putExtra("protector", this.protector);
        this.activity.sendBroadcast(requestInfo);

        return null;
    }
};
