/*
 * Finishes the received-gift activity on any click of the view it is attached to.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class SettingReceivedgiftCloseListener implements View.OnClickListener {

	private final SettingReceivedgiftActivity activity;

	SettingReceivedgiftCloseListener(SettingReceivedgiftActivity settingReceivedgiftActivity) {
		this.activity = settingReceivedgiftActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
