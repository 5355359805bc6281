package com.elvavan.cnmeach.newpack.util;

import android.os.Message;

import java.io.File;

/**
 * Counts on a separate thread, sending elapsed seconds as uiHandler message 2 once a second.
 */
class RecordLoopRunnable implements Runnable {

	final RecordPressListener owner;

	/**
	 * Each press records to a new file, so a loop whose file is no longer the current one belongs
	 * to an earlier press and ends without touching the next press's stop flag.
	 */
	final File file;

	RecordLoopRunnable(RecordPressListener owner) {
		super();
		this.owner = owner;
		this.file = owner.owner.recordFile;
	}

	@Override
	public void run() {
		if (!owner.owner.recording) {
			owner.owner.recording = !owner.owner.recording;
			owner.owner.finished = false;
			owner.owner.eventHandler.sendEmptyMessage(2);
		}

		// i runs 0 through maxSeconds inclusive. At i == maxSeconds the recorder stops and message
		// 3 is sent before the final tick.
		for (int i = 0; i <= owner.owner.maxSeconds; i++) {
			if (file != owner.owner.recordFile) {
				break;
			}
			if (owner.owner.stopRequested) {
				// The flag is reset on exit, so release ends the loop within about a second.
				owner.owner.stopRequested = false;
				break;
			}

			try {
				if (i == owner.owner.maxSeconds) {
					owner.owner.recorder.stop();
					owner.owner.finished = true;
					owner.owner.eventHandler.sendEmptyMessage(3);
					owner.owner.eventHandler.removeMessages(2);
					owner.owner.uiHandler.removeMessages(2);
					owner.owner.recording = false;
				}
				Message msg = owner.owner.uiHandler.obtainMessage();
				msg.what = 2;
				msg.arg1 = i;
				owner.owner.uiHandler.sendMessage(msg);
				Thread.sleep(1000);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
