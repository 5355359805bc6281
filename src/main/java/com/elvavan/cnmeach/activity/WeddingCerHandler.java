/*
 * Drives the recording UI. A what of 0 updates the beat meter from the level in arg1, and a what
 * of 1 stops the recorder and closes its popup.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class WeddingCerHandler extends Handler {

	final WeddingCerArrangeActivity activity;

	WeddingCerHandler(WeddingCerArrangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

			case 0:
				// arg1 is the recording amplitude, scaled to a percentage
				int pro = msg.arg1 * 100 / 32768;
				// For example, arg1 16384 gives 50, and any level past 32768 is held at 100.
				if (pro > 100) {
					pro = 100;
				}
				if (activity.recordingBeat != null) {
					activity.recordingBeat.setProgress(pro);
				}
				break;

			case 1:
				activity.recorder.stopRecording();
				activity.recordPopup.dismiss();
				break;

		}

	}
}
