/*
 * Handler-based frame driver for RunGigImageView. Each run sends a what-0 frame message and, while
 * running is set, reposts itself after frameDelay.
 */
package com.elvavan.cnmeach.newpack.view;

import android.os.Message;

class RunGigImageTicker implements Runnable {
	final RunGigImageView view;

	RunGigImageTicker(RunGigImageView view) {
		this.view = view;
	}

	public void run() {
		Message m = view.handler.obtainMessage();
		m.what = 0;
		view.handler.sendMessage(m);
		if (view.running)
			view.handler.postDelayed(this, view.frameDelay);
	}
};
