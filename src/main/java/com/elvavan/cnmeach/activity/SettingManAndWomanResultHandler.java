/*
 * Overrides dispatchMessage rather than handleMessage, so no callback attached to a message runs.
 * Only what value 0 is acted on, and it ends the activity with the chosen user as its result.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.dalrira.UserInfo2;

class SettingManAndWomanResultHandler extends Handler {

	private final SettingManAndWomanActivity activity;

	SettingManAndWomanResultHandler(
			SettingManAndWomanActivity settingManAndWomanActivity) {
		this.activity = settingManAndWomanActivity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		// Returns msg.obj as extra "user" with RESULT_OK, then finishes.
		case 0:
			UserInfo2 userInfo = (UserInfo2) msg.obj;
			Intent data = new Intent();
			data.putExtra("user", userInfo);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
			break;
		}
	}
}
