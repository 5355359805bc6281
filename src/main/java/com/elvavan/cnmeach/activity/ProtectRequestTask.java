/*
 * Background task that sends a single actionRequestGetMyProtectUserList broadcast through
 * MyProtectActivity. Its parameters are passed to sendRequestBroadcast, which does not use them
 * and returns null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class ProtectRequestTask extends AsyncTask {
	final MyProtectActivity activity;

	ProtectRequestTask(MyProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] objects) {
		return sendRequestBroadcast((String[]) objects);
	}

	protected String sendRequestBroadcast(String... param) {

		Intent intent = new Intent(
				NotifyActions.actionRequestGetMyProtectUserList);
		activity.sendBroadcast(intent);

		return null;
	}
}
