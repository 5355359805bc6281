/*
 * Loads friends on a background thread and shows them in the invitation list on the UI thread. The
 * background step stores the friend count in userCount, fetches friends for the activity's
 * unusedCount, marks those already in selectedList as checked, and appends to unusedList each user
 * not already there. The UI step swaps the empty notice for the list when there are items, and
 * sets whether the more row is shown.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

import java.util.ArrayList;

class SendInvitationLoadTask extends BackgroundTask {

	private final SendInvitationActivity activity;

	SendInvitationLoadTask(SendInvitationActivity sendInvitationActivity) {
		this.activity = sendInvitationActivity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return loadFriends((String[])arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		showFriends((String) result);
	}

	protected String loadFriends(String... params) {
		activity.userCount = App.sessionStore.getFriendCount();

		ArrayList<UserInfo2> users = App.sessionStore.getFriendList(activity.unusedCount);

		for (UserInfo2 u : users) {
			if (activity.selectedList.contains(u)) {
				u.setChecked(true);
			}

			if (!activity.unusedList.contains(u)) {
				activity.unusedList.add(u);
			}
		}
		// The result is null; all data reaches the UI step through the activity's fields.
		return null;
	}

	protected void showFriends(String result) {
		if (activity.unusedList != null && activity.unusedList.size() > 0) {
			activity.showView((View) activity.inviteListView);
			activity.hideViewById(R.id.no_protect_notice);

			activity.inviteAdapter.setItems(activity.unusedList);
		}

		// Hide the "more" row once every friend has been loaded
		if (activity.unusedList.size() >= activity.userCount) {
			activity.moreLayout.setVisibility(View.GONE);
		} else {
			activity.moreLayout.setVisibility(View.VISIBLE);
		}
	}
}
