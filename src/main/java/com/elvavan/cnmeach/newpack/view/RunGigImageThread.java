/*
 * Background thread that sends what-0 frame messages to RunGigImageView's handler every frameDelay
 * milliseconds, until running clears or the handler is gone.
 */
package com.elvavan.cnmeach.newpack.view;

import android.os.Message;
import android.os.SystemClock;

class RunGigImageThread extends Thread {
	final RunGigImageView view;

	RunGigImageThread(RunGigImageView view) {
		this.view = view;
	}

	public void run() {

		while (this.view.running && this.view.handler != null) {
			Message m = this.view.handler.obtainMessage();
			m.what = 0;
			this.view.handler.sendMessage(m);
			SystemClock.sleep(this.view.frameDelay);

			// Leaves the loop early once finished is false and the clock has reached startTime.
			if (!this.view.finished
					&& (System.currentTimeMillis() >= this.view.startTime)) {
				break;
			}

		}

		// When visibleState is set, a final what-1 message follows. Otherwise, queued frame
		// messages are dropped and visibleState is set again.
		if (this.view.visibleState) {
			Message n = this.view.handler.obtainMessage();
			n.what = 1;
			this.view.handler.sendMessage(n);
		} else {
			this.view.handler.removeMessages(0);
			this.view.visibleState = true;
		}

	}
}
