/*
 * Drives the recording popup from messages. A what of 0 updates the level bar; a what of 1 stops
 * recording and closes the popup.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class RecordProgressHandler extends Handler {
	final EditWeddingOathActivity activity;

	RecordProgressHandler(EditWeddingOathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			// Integer scaling, clamped at 100: arg1 16384 gives 50, and 40000 gives 122, which
			// becomes 100.
			int progress = msg.arg1 * 100 / 32768;
			progress = progress > 100 ? 100 : progress;
			if (activity.recordingBeatBar != null)
				activity.recordingBeatBar.setProgress(progress);
		}
			break;
		case 1:
			activity.voiceRecorder.stopRecording();
			activity.recordPopup.dismiss();
			break;
		default:
			break;
		}

	}

}
