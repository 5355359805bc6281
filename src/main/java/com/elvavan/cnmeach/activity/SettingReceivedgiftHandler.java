/*
 * Drives the received-gift activity's loading indicator by message code. Code 0 shows it only the
 * first time, guarded by isInitialized, 1 hides it and cancels timeouts, 2 only hides it, and
 * other codes are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class SettingReceivedgiftHandler extends Handler {

	private final SettingReceivedgiftActivity activity;

	SettingReceivedgiftHandler(SettingReceivedgiftActivity settingReceivedgiftActivity) {
		this.activity = settingReceivedgiftActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				if (!activity.isInitialized) {
					activity.isInitialized = true;
					activity.showLoading();
				}
				break;
			case 1:
				activity.hideLoading();
				activity.cancelTimeouts();
				break;
			case 2:
				activity.hideLoading();
				break;
		}
	}
}
