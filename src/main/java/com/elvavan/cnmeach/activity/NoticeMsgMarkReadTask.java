/*
 * Marks all stored tips read on the background step, then redraws the adapter when one is set.
 * Unlike the delete task, it leaves the activity's lists as they are.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

/**
 * Marks every stored system tip read, then redraws the notice list.
 */
class NoticeMsgMarkReadTask extends BackgroundTask {
	final NoticeMsgActivity activity;

	NoticeMsgMarkReadTask(NoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		App.sessionStore.markTypeRead("tips");
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (activity.noticeAdapter != null) {
			activity.noticeAdapter.notifyDataSetChanged();
		}
	}
}
