/*
 * Background task that sends one broadcast asking for the protector list of the jid given at
 * construction. doInBackground passes its parameters to sendJidBroadcast, which does not use them
 * and always returns null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class ProtectJidTask extends AsyncTask {
	final MyProtectActivity activity;
	final String jid;

	ProtectJidTask(MyProtectActivity activity, String jid) {
		this.activity = activity;
		this.jid = jid;
	}

	@Override
	protected Object doInBackground(Object[] objects) {
		return sendJidBroadcast((String[]) objects);
	}

	protected String sendJidBroadcast(String... param) {

		Intent intent = new Intent(NotifyActions.actionRequestGetProtectorList);
		intent.putExtra("jid", jid);
		activity.sendBroadcast(intent);

		return null;
	}
}
