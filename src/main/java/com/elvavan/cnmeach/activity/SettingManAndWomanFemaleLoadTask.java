/*
 * Fetches female friends on a background thread and shows them in the mine-protect list on the UI
 * thread. The background step stores the female friend count in mineSelected and fetches users for
 * mineState. It appends each user not already in mineItems, so repeated loads add no duplicates.
 * The UI step shows the list when it has items and shows the more row only while fewer items than
 * that count are loaded.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.UserInfo2;

import java.util.ArrayList;

class SettingManAndWomanFemaleLoadTask extends BackgroundTask {

	private final SettingManAndWomanActivity activity;

	SettingManAndWomanFemaleLoadTask(
			SettingManAndWomanActivity settingManAndWomanActivity) {
		this.activity = settingManAndWomanActivity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return loadFemaleList((String[])arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		showFemaleList((String) result);
	}

	protected String loadFemaleList(String... arg0) {
		activity.mineSelected = App.sessionStore
				.getFriendCountByGender("female");

		ArrayList<UserInfo2> users = App.sessionStore.getFriendListByGender(
				activity.mineState, "female");
		for (UserInfo2 u : users) {
			if (!activity.mineItems.contains(u)) {
				activity.mineItems.add(u);
			}
		}
		return null;
	}

	protected void showFemaleList(String result) {
		if (activity.mineItems != null && activity.mineItems.size() > 0) {
			activity.showView((View) activity.mineProtectList);
			activity.mineProtectAdapter
					.setItems(activity.mineItems);
			activity.goneView(activity.mineProtectNoNotice);
		}

		// Example: with 12 female friends and 10 loaded items the more row stays visible; once 12
		// are loaded it is gone.
		if (activity.mineItems.size() >= activity.mineSelected) {
			activity.goneView(activity.mineProtectMoreLayout);
		} else {
			activity.showView(activity.mineProtectMoreLayout);
		}
	}
}
