/*
 * Fetches male friends on a background thread and shows them in the protect-me list on the UI
 * thread. The background step saves the male friend count in protectMeSelected, fetches users for
 * protectMeState and appends those not already in protectMeItems, so reloads don't duplicate. The
 * UI step shows the list when it has items and shows the more row only while fewer items than that
 * count are loaded.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.UserInfo2;

import java.util.ArrayList;

class SettingManAndWomanMaleLoadTask extends BackgroundTask {

	private final SettingManAndWomanActivity activity;

	SettingManAndWomanMaleLoadTask(
			SettingManAndWomanActivity settingManAndWomanActivity) {
		this.activity = settingManAndWomanActivity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return loadMaleList((String[])arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		showMaleList((String) result);
	}

	protected String loadMaleList(String... arg0) {
		activity.protectMeSelected = App.sessionStore
				.getFriendCountByGender("male");

		ArrayList<UserInfo2> users = App.sessionStore
				.getFriendListByGender(activity.protectMeState,
						"male");

		for (UserInfo2 u : users) {
			if (!activity.protectMeItems.contains(u)) {
				activity.protectMeItems.add(u);
			}
		}

		return null;
	}

	protected void showMaleList(String result) {
		if (activity.protectMeItems != null
				&& activity.protectMeItems.size() > 0) {
			activity.showView((View) activity.protectMeList);
			activity.protectMeAdapter
					.setItems(activity.protectMeItems);
			activity.goneView(activity.protectMeNoNotice);
		}

		// Example: with 8 male friends and 5 loaded items the more row stays visible; at 8 it is
		// gone.
		if (activity.protectMeItems.size() >= activity.protectMeSelected) {
			activity.goneView(activity.protectMeMoreLayout);
		} else {
			activity.showView(activity.protectMeMoreLayout);
		}
	}
}
