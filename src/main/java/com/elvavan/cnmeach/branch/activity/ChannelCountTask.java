package com.elvavan.cnmeach.branch.activity;

import android.os.AsyncTask;

import com.elvavan.cnmeach.App;

/**
 * Counts unread organization invitations and group notices off the main thread; the drawer
 * button's new-number image shows while any are left.
 */
class ChannelCountTask extends AsyncTask<String, Void, Integer> {
	final MainActivity activity;

	ChannelCountTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(String... params) {
		return Integer.valueOf(App.sessionStore.getInviteUnreadCount() + App.sessionStore.getGroupUnreadCount());
	}

	@Override
	protected void onPostExecute(Integer result) {
		this.activity.setNewNumVisible(result != null && result.intValue() > 0);
	}
}
