/*
 * Drives press-and-hold voice recording on the gift edit screen. Pressing down stores the start
 * time, shows the record popup, stops plaza and chat voice playback and starts recording to a new
 * .amr file in App.audioDir. Moving above the view's top switches between two popup layouts and
 * clears playing. Releasing or cancelling stops recording and then keeps or discards the clip
 * depending on how long it is.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class RecordTouchListener implements View.OnTouchListener {
	final EditGiftAcitivty activity;
	RecordTouchListener(EditGiftAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// init views in popup window
			activity.playing = true;
			activity.startTime = System.currentTimeMillis();
			activity.showRecordPopup();
			// stop plaza content playing
			PlazaFragment.stopPlayingIfSet();
			// stop chat/voice playing too
			ShowVoicePlayer.getInstance().stopPlayback();
			ShowVoicePlayer.getInstance().clear();

			// Without mounted external storage it shows a toast, closes the popup and returns
			// false, so this press is not consumed.
			if (!Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
				try {
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_no_sd_memory_card));
					activity.recordPopup.dismiss();
					return false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					// The file name is the current time in milliseconds, so each press writes a
					// new file.
					activity.startRecording(App.audioDir + System.currentTimeMillis() + ".amr");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Drops pending what 0 messages from timerHandler before the recording is stopped.
			activity.timerHandler.removeMessages(0);

			try {
				activity.audioTask.stopRecording();
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.recordPopup.dismiss();

			// While the activity is finishing, the clip is not checked and the touch is consumed.
			if (activity.isFinishing()) {
				return true;
			}
			activity.endTime = System.currentTimeMillis();
			// Duration is in whole seconds, rounded down, so a 1.9 s hold gives 1 and counts as
			// too short; a clip must reach 2 s.
			long duration = (activity.endTime - activity.startTime) / 1000;
			if (duration > 1) {
				if (activity.audioTask != null && activity.audioTask.getFile().exists()) {
					// playing is false when the finger was last moved above the view, so releasing
					// there only clears the time label.
					if (activity.playing) {
						activity.resetRecordButton();
					} else {
						activity.setTextById(R.id.time, "");
					}
				}
			} else {
				activity.clearTimeText();
				try {
	        		// A short clip releases audioTask and sets it to null.
	        		activity.audioTask.release();
					activity.audioTask = null;
	        	} catch (Exception e) {
					e.printStackTrace();
				}
				ToastUtil.getInstance().showCenterToast(
						activity.getString(R.string.string_record_less_time));
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			Float num = Float.valueOf(event.getY());
			// Y is measured from the view's top, so a negative value means the finger is above the
			// view.
			if (num < 0f) {
				activity.playing = false;
				activity.recordLayout1.setVisibility(View.GONE);
				activity.recordLayout2.setVisibility(View.VISIBLE);

			} else {
				activity.playing = true;
				activity.recordLayout1.setVisibility(View.VISIBLE);
				activity.recordLayout2.setVisibility(View.GONE);
			}

		}
		return true;
	}
}
