/*
 * Increments protectMeState before asking the activity to refresh the protect-me list; the male
 * load task passes this state to the session store.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class SettingManAndWomanNextClickListener implements View.OnClickListener {

	private final SettingManAndWomanActivity activity;

	SettingManAndWomanNextClickListener(
			SettingManAndWomanActivity settingManAndWomanActivity) {
		this.activity = settingManAndWomanActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.protectMeState++;
		activity.refreshProtectMe();
	}
}
