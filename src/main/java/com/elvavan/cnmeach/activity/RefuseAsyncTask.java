/*
 * Sends a refusal of the marriage proposal as a broadcast with the partner jid and answer
 * "refuse", with no oath text or voice. The task parameters are ignored and the result is always
 * null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class RefuseAsyncTask extends AsyncTask<String, Void, String> {
	final EditWeddingOathActivity activity;

	RefuseAsyncTask(EditWeddingOathActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		return sendRefuseRequest(params);
	}

	protected String sendRefuseRequest(String... paramses) {
		Intent intent = new Intent(NotifyActions.actionRequestResponsePropose);
		intent.putExtra("jid", activity.marriageInfo.getJid());
		intent.putExtra("answer", "refuse");
		activity.sendBroadcast(intent);
		return null;
	}

}
