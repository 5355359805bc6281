package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 puts the login award popup back on screen through uiHandler (what msgCodeE shows).
 */
class DelayIndexHandler extends Handler {
	final MainActivity activity;

	DelayIndexHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			this.activity.uiHandler.sendEmptyMessage(this.activity.msgCodeE);
		}
	}
}
