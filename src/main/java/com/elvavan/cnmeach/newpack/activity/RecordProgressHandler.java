/*
 * Handles recording messages for the gift edit screen. A what of 0 turns arg1 into a progress
 * value from 0 to 100 for recordingBeat, and a what of 1 stops the recording and closes its popup.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class RecordProgressHandler extends Handler {
	final EditGiftAcitivty activity;
	RecordProgressHandler(EditGiftAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Example: arg1 16384 gives 50. Values above 32768 give more than 100 and are capped
			// at 100.
			int volume = msg.arg1 * 100 / 32768;
			if (volume > 100) {
				volume = 100;
			}
			if (activity.recordingBeat != null)
				activity.recordingBeat.setProgress(volume);
			break;
		case 1:
			activity.audioTask.stopRecording();
			activity.recordPopup.dismiss();
			break;
		}
	}
}
