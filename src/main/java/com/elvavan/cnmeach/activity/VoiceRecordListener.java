/*
 * Recording callbacks for ChatMain. Most callbacks are empty; amplitude updates and the
 * maximum-duration stop are the two that act. Amplitudes are forwarded to volumeHandler for the
 * volume display. Hitting the length limit ends and possibly sends the recording, following the
 * same steps as a normal release.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class VoiceRecordListener implements RecordCallback {
	final ChatMain chatMain;

	VoiceRecordListener(ChatMain chatMain) {
		this.chatMain = chatMain;
	}

	@Override
	public void onStart2() {
	}

	@Override
	public void onStop2() {
	}

	@Override
	public void onRecordError(RecordError error) {
	}

	@Override
	public void onAmplitude(int value) {
		Message msg = chatMain.volumeHandler.obtainMessage();
		msg.what = 0;
		msg.arg1 = value;
		// Each amplitude goes out as message what 0 carrying the value in arg1. That is why
		// onMaxDuration removes pending what-0 messages.
		chatMain.volumeHandler.sendMessage(msg);
	}

	@Override
	public void onTick(int time) {
	}

	@Override
	public void onMaxDuration() {
		// The touch listener stays detached while the recording is stopped and the dialog closed,
		// and talkTouchListener is restored at the end whatever the outcome.
		chatMain.talkButton.setOnTouchListener(null);
		chatMain.volumeHandler.removeMessages(0);
		chatMain.stopRecord();
		chatMain.recordDialog.dismiss();
		if (!chatMain.recordCanceled) {
			chatMain.recordEndTime = System.currentTimeMillis();
			// only recordings longer than one second are sent
			if ((chatMain.recordEndTime - chatMain.recordStartTime) / 1000 > 1) {
				// Sending also requires a recorder whose file exists, voice enabled, and a network
				// login. If any of these fails, nothing is sent and no toast appears.
				if (null != chatMain.voiceRecorder && chatMain.voiceRecorder.getFile().exists()
						&& chatMain.voiceEnabled && App.checkNetAndLogin()) {
					chatMain.sendVoice(chatMain.voiceRecorder.getFilePath(), chatMain.getRecordDuration());
				}
			} else {
				ToastUtil.getInstance().showCenterToast(
						chatMain.getString(R.string.string_record_less_time));
			}
		}
		chatMain.talkButton.setOnTouchListener(chatMain.talkTouchListener);
	}

}
