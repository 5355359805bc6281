/*
 * Sends acceptance of a marriage proposal as a broadcast, built on the task's background thread.
 * The broadcast carries the partner jid, the trimmed oath text and the recorded voice path.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class AgreeAsyncTask extends AsyncTask<String, Void, String> {
	final EditWeddingOathActivity activity;

	AgreeAsyncTask(EditWeddingOathActivity activity, String voicePath) {
		super();
		this.activity = activity;
		this.voicePath = voicePath;
	}

	private final String voicePath;

	@Override
	protected String doInBackground(String... params) {
		return sendAgreeRequest(params);
	}

	/**
	 * The varargs are ignored. Everything comes from the activity and from the voice path given at
	 * construction, and the result is always null.
	 */
	protected String sendAgreeRequest(String... paramses) {
		Intent intent = new Intent(NotifyActions.actionRequestResponsePropose);
		intent.putExtra("jid", activity.marriageInfo.getJid());
		intent.putExtra("answer", "agree");
		intent.putExtra("txt", activity.myTxtOathView.getText().toString().trim());
		intent.putExtra("voice", voicePath);
		activity.sendBroadcast(intent);
		return null;
	}

}
