/*
 * Background task that broadcasts the request-invitation action with the id of LiTangActivity's
 * selectedWed as "marryId"; its result is always null.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.NotifyActions;

class SendMarryBroadcastTask extends BackgroundTask {
	final LiTangActivity activity;

	SendMarryBroadcastTask(final LiTangActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return sendMarryBroadcast((String[]) arg0);
	}

	protected String sendMarryBroadcast(String... msg) {
		Intent intent = new Intent(NotifyActions.actionRequestGetInvication);
		// selectedWed must be set when the task runs, because its id is read at that moment and
		// not at construction.
		intent.putExtra("marryId", activity.selectedWed.id);
		activity.sendBroadcast(intent);
		return null;
	}
}
