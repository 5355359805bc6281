/*
 * Loads one page of users off the UI thread and then updates the screen. doInBackground calls
 * fetchUsers, which writes the total count and the current page's list into the activity's fields.
 * onPostExecute calls updateViews, which reads those same fields.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class LoadUsersTask extends BackgroundTask {

	final PlazaSelectUserActivity activity;

	LoadUsersTask(PlazaSelectUserActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchUsers((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		updateViews((String) result);
	}

	protected String fetchUsers(String... params) {
		activity.maxUserCount = App.sessionStore.getUserCount();
		ArrayList list = App.sessionStore
				.getUsers(activity.currentPage);
		// Replaces the activity's list with this page's list rather than appending to it.
		activity.userList = list;
		return null;
	}

	protected void updateViews(String result) {
		activity.loadingView.setVisibility(View.GONE);
		if (activity.userList != null && activity.userList.size() > 0) {
			activity.contentView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
			activity.userAdapter.setUsers(activity.userList);
		} else {
			if (activity.loadingView.getVisibility() == View.GONE) {
				activity.contentView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			}
		}

		// With a total of 40 and 20 users loaded, load-more stays visible; with 40 loaded, it is
		// hidden.
		if (activity.userList.size() >= activity.maxUserCount) {
			activity.loadMoreView.setVisibility(View.GONE);
		} else {
			activity.loadMoreView.setVisibility(View.VISIBLE);
		}
	}

}
