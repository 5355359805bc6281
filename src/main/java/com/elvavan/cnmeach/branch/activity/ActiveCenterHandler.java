/*
 * Maps messages to the activity's loading indicator: what 0 hides it, what 1 shows it, and any
 * other code is ignored.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

class ActiveCenterHandler extends Handler {
	final ActiveCenterActivity activity;

	ActiveCenterHandler(ActiveCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.hideLoading();
			break;
		case 1:
			activity.showLoading();
			break;
		}
	}
}
