/*
 * Refreshes the sender layout of the wedding hall for every message it receives, whatever its what
 * value.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.duimianduixiang.R;

class WeddingHallHandler extends Handler {

	final WeddingHallActivity activity;

	WeddingHallHandler(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.refreshView(R.id.sender_layout);
	}
}
