/*
 * Handler bound to the ranking activity; its handleMessage takes no action on any message.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class RankHandler extends Handler {
	final RankActivity activity;

	RankHandler(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
