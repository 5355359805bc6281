/*
 * Deletes all stored tips on the background step, then in onPostExecute empties the activity's
 * lists and redraws the adapter when one exists.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

/**
 * Deletes every stored system tip, then empties the notice lists on screen.
 */
class NoticeMsgDeleteTask extends BackgroundTask {
	final NoticeMsgActivity activity;

	NoticeMsgDeleteTask(NoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		App.sessionStore.deleteAllMessages("tips");
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The screen lists are emptied only after the store delete has run, then redrawn.
		activity.clearAllLists();
		if (activity.noticeAdapter != null) {
			activity.noticeAdapter.notifyDataSetChanged();
		}
	}
}
