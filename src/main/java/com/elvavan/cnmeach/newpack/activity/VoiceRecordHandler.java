/*
 * Applies recording-state messages to the throw-ball screen on the handler's thread: the what code
 * picks which views or fields change, and arg1 and obj carry the seconds and the file path.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

class VoiceRecordHandler extends Handler {

	final NewThrowBallIndexActivity1	activity;

	VoiceRecordHandler(NewThrowBallIndexActivity1 activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// 0 tracks START_SPEAK; 2 shows arg1 as seconds, e.g. 5 gives "5s"; 3 stores arg1 as
		// voiceDuration and obj as voicePath before onVoiceReady.
		switch (msg.what) {
			case 0 : {
				EventTracker.onEvent(activity, "START_SPEAK", null, null);
				activity.pressButton
						.setText(R.string.string_relax_add);
				break;
			}

			// Code 1 only resets the button label.
			case 1 :
				activity.pressButton
						.setText(R.string.string_press_talk);
				break;

			case 2 :
				// 秒的更新
				activity.countDownText.setText(msg.arg1 + "s");
				break;

			case 3 : {

				// The duration and path are stored before loading shows, so they are already set
				// for whatever runs next.
				activity.pressButton.setText(R.string.string_press_talk);
				activity.voiceSeconds = msg.arg1;
				activity.voiceUrl = (String) msg.obj;
				activity.showLoading();
				break;
			}
			// Code 4 hides the loading shown by code 3.
			case 4 : {
				activity.hideLoading();
				break;
			}

		}

	}

}
