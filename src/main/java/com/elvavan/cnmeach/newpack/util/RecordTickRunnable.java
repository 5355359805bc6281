package com.elvavan.cnmeach.newpack.util;

import android.os.Message;

/**
 * Runs on timerHandler once a second. At maxSeconds it stops the recorder, sets finished and sends
 * message 3.
 */
class RecordTickRunnable implements Runnable {

	final ChatRecorder owner;

	RecordTickRunnable(ChatRecorder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.recordedSeconds = owner.recordedSeconds + 1;
			try {
				if (owner.recordedSeconds == owner.maxSeconds) {
					owner.recorder.stop();
					owner.finished = true;
					owner.eventHandler.sendEmptyMessage(3);
					owner.eventHandler.removeMessages(2);
					owner.uiHandler.removeMessages(2);
					owner.recording = false;

					owner.timerHandler.removeCallbacks(owner.tickRunnable);

				}
				Message msg = owner.uiHandler.obtainMessage();
				msg.what = 2;
				msg.arg1 = owner.recordedSeconds;
				owner.uiHandler.sendMessage(msg);
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Reposts after every run until maxSeconds is reached. Before that, the chain ends only
			// when removeCallbacks runs after this post, as on release.
			if (owner.recordedSeconds != owner.maxSeconds) {
				owner.timerHandler.postDelayed(this, 1000L);
			}
	}
}
