/*
 * Increments mineState before asking the activity to refresh the mine-protect list; the female
 * load task passes this state to the session store.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class SettingManAndWomanPrevClickListener implements View.OnClickListener {
	private final SettingManAndWomanActivity activity;

	SettingManAndWomanPrevClickListener(
			SettingManAndWomanActivity settingManAndWomanActivity) {
		this.activity = settingManAndWomanActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.mineState++;
		activity.refreshMineProtect();
	}
}
