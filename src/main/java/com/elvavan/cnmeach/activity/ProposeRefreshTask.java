/*
 * Broadcasts the request for the marriage props list from a background thread. The request carries
 * no extras, and the task returns null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class ProposeRefreshTask extends AsyncTask<String, Integer, String> {
    final ProposeActivity activity;

    ProposeRefreshTask(ProposeActivity activity){
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return sendRefreshBroadcast(params);
    }

    protected String sendRefreshBroadcast(String... params) {

        Intent grandList = new Intent(NotifyActions.actionRequestMarryPropsList);
        this.activity.sendBroadcast(grandList);

        return null;

    }
};
