/*
 * Press-and-hold voice recording for the wedding oath. Pressing shows the record popup, stops
 * other voice playback and, when external storage is mounted, calls uploadVoice with the audio
 * directory. Releasing stops the recorder and keeps the clip only if it lasted long enough.
 */
package com.elvavan.cnmeach.activity;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class RecordTouchListener2 implements View.OnTouchListener {
	final EditWeddingOathActivity activity;

	RecordTouchListener2(EditWeddingOathActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.startTime = System.currentTimeMillis();
			activity.showRecordPopup();
			PlazaFragment.stopPlayingIfSet();
			ShowVoicePlayer.getInstance().stopPlayback();
			ShowVoicePlayer.getInstance().clear();

			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				try {
					ToastUtil
							.getInstance()
							.showCenterToast(
									activity.getString(R.string.string_no_sd_memory_card));
					activity.recordPopup.dismiss();
					// Returning false on the down event means the later events of this gesture,
					// including the release, are not delivered here.
					return false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					activity.uploadVoice(App.audioDir);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Pending what-0 messages on messageHandler are removed before the recorder is
			// stopped.
			activity.messageHandler.removeMessages(0);
			activity.voiceRecorder.stopRecording();
			activity.recordPopup.dismiss();
			if (!activity.hasChanges) {
				activity.elapsedBase = System.currentTimeMillis();
				// Whole seconds, truncated: 1999 ms gives 1 and is rejected as too short, while
				// 2000 ms gives 2 and is kept if the file exists.
				long seconds = (activity.elapsedBase - activity.startTime) / 1000;
				if (seconds > 1) {
					if (activity.voiceRecorder != null
							&& activity.voiceRecorder.getFile().exists()) {
						activity.showVoiceReady();
					}
				} else {
					activity.clearVoiceTime();
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_record_less_time));
				}
			}
		}
		// Consumes every other event so this listener keeps receiving the gesture.
		return true;
	}

}
