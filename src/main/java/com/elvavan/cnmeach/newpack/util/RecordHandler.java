/*
 * Handles the recorder's internal messages on the Looper that was current when ChatRecorder was
 * built. Message 1 draws a given level. Message 2 samples the amplitude and polls again every 250
 * ms. Message 3 hides the indicator and, if the file exists, starts measuring the clip and clears
 * the bars.
 */
package com.elvavan.cnmeach.newpack.util;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {

	final ChatRecorder owner;

	RecordHandler(ChatRecorder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.updateLevel(msg.arg1);
			break;
		case 2:
			if (owner.recorder != null) {
				// scale the recorder amplitude to 1..8 level bars
				int level = (owner.recorder.getAmplitude() * 8) / 32768 + 1;
				// An amplitude of 16384 gives 16384*8/32768+1 = 5, 0 gives 1, and the maximum
				// 32767 gives 8.
				owner.updateLevel(level);
				// Reposting keeps the meter running, and the touch-up handlers call
				// removeMessages(2) to end it.
				owner.eventHandler.sendEmptyMessageDelayed(2, 250L);
			}
			break;
		case 3:
			owner.setIndicatorVisible(false);
			if (owner.recordFile != null && owner.recordFile.exists()) {
				owner.startDurationTask();
				// The bars are cleared only when a file exists; otherwise only the indicator
				// hides.
				if (owner.levelContainer != null) {
					if (owner.levelContainer.getChildCount() > 0) {
						owner.levelContainer.removeAllViews();
					}
				}
			}
			break;

		}
	}
}
