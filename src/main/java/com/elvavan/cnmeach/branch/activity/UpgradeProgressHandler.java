package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1000 is one progress tick: the bar moves by a tenth every tickInterval, and jumps to the
 * end once the data callback has set checked. At the end the screen waits loadDelay and then
 * leaves through registerActionReceiver.
 */
class UpgradeProgressHandler extends Handler {
	final UpgradeDataActivity activity;

	UpgradeProgressHandler(UpgradeDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			if (activity.checked) {
				activity.progress = activity.maxProgress;
			} else if (activity.progress + 10 < activity.maxProgress) {
				activity.progress += 10;
			}
			activity.progressBar.setProgress(activity.progress);
			activity.progressText.setText(activity.progress + "%");
			if (activity.progress >= activity.maxProgress) {
				sendEmptyMessageDelayed(1001, activity.loadDelay);
			} else {
				sendEmptyMessageDelayed(1000, activity.tickInterval);
			}
			break;
		case 1001:
			activity.registerActionReceiver();
			break;
		default:
			break;
		}
	}
}
