/*
 * Broadcasts a request for wedding certificate info about the other user's jid from a background
 * thread. The params are not read, and the result is always null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class WeddingCerNotifyTask extends AsyncTask {

	final WeddingCerArrangeActivity activity;

	WeddingCerNotifyTask(WeddingCerArrangeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return sendMarryBroadcast((String[]) params);
	}

	protected String sendMarryBroadcast(String... params) {
		Intent intent = new Intent(NotifyActions.actionRequestWeddingCerInfo);
		intent.putExtra("jid", activity.otherJid);
		activity.sendBroadcast(intent);
		return null;
	}
}
