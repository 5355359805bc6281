package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.GetAccountActivity;
import com.elvavan.cnmeach.activity.GuideActivity;

/**
 * Leaves the upgrade screen the way the welcome screen does: 0 opens the main screen, 3 the
 * account screen, 4000 (a first run) the guide when it is to be shown, else the main screen.
 */
class UpgradeFinishHandler extends Handler {
	final UpgradeDataActivity activity;

	UpgradeFinishHandler(UpgradeDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent = new Intent();
		switch (msg.what) {
		case 0:
			intent.setClass(activity, MainActivity.class);
			intent.putExtra("first", true);
			break;
		case 3:
			intent.setClass(activity, GetAccountActivity.class);
			break;
		case 4000:
			if (App.showGuide) {
				intent.setClass(activity, GuideActivity.class);
			} else {
				intent.setClass(activity, MainActivity.class);
				intent.putExtra("first", true);
			}
			break;
		default:
			return;
		}
		activity.startActivityWithAnim(intent);
		activity.finish();
	}
}
