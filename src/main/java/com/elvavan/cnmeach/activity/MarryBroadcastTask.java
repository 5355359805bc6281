/*
 * Background task that asks for the wedding's gift list and gift rank by sending two broadcasts
 * from the activity. doInBackground hands its parameters to sendMarryBroadcasts, which does not
 * read them and returns null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.NotifyActions;

class MarryBroadcastTask extends BackgroundTask {
	private final WeddingHallActivity activity;

	MarryBroadcastTask(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return sendMarryBroadcasts((String[]) params);
	}

	protected String sendMarryBroadcasts(String... params) {
		Intent intent = new Intent(NotifyActions.actionRequestWeddingGiftList);
		// With a blank marryId the intent is sent without the extra at all, not with an empty
		// value; the rank intent below follows the same rule.
		if (!StringUtils.isBlank(activity.marryId))
			intent.putExtra("marryId", activity.marryId);
		activity.sendBroadcast(intent);

		Intent rankIntent = new Intent(NotifyActions.actionRequestGiftRank);
		if (!StringUtils.isBlank(activity.marryId))
			rankIntent.putExtra("marryId", activity.marryId);
		activity.sendBroadcast(rankIntent);
		return null;
	}
}
