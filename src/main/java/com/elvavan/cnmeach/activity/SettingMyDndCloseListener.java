/*
 * Finishes the SettingMyDnd activity on any click of the view it is attached to.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class SettingMyDndCloseListener implements View.OnClickListener {

	private final SettingMyDnd activity;

	SettingMyDndCloseListener(SettingMyDnd settingMyDnd) {
		this.activity = settingMyDnd;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
