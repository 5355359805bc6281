/*
 * Forwards any click on the attached view to the activity's requestMoreRanks, whichever view was
 * clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class SettingReceivedgiftClickListener implements
		View.OnClickListener {

	private final SettingReceivedgiftActivity activity;

	SettingReceivedgiftClickListener(
			SettingReceivedgiftActivity settingReceivedgiftActivity) {
		this.activity = settingReceivedgiftActivity;
	}

	@Override
	public void onClick(View v) {
		activity.requestMoreRanks();

	}

}
