/*
 * Implements press-and-hold voice recording for the wedding oath. A press records the start time,
 * shows the recording popup and starts the host's recorder. Release or cancel removes pending
 * level messages, stops the recorder and closes the popup. A take longer than one second whose
 * file exists goes to onRecordReady; a shorter one clears the voice text and shows a toast. Both
 * timestamps live on the host, so a down event must come before the up event for the duration to
 * hold.
 */
package com.elvavan.cnmeach.activity;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class WeddingCerRecordTouchListener implements View.OnTouchListener {

	final WeddingCerArrangeActivity activity;

	WeddingCerRecordTouchListener(WeddingCerArrangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		boolean bool = false;
		// ACTION_DOWN stops other voice playback, checks storage, then starts
		// recording into App.audioDir.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.recordStartTime = System.currentTimeMillis();
			activity.showRecordPopup();
			PlazaFragment.stopPlayingIfSet();
			ShowVoicePlayer.getInstance().stopPlayback();
			ShowVoicePlayer.getInstance().clear();
			try {
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_no_sd_memory_card));
					activity.recordPopup.dismiss();
					// Returning false from the down event declines the gesture, so the following
					// move and up events are not delivered to this listener.
					return bool;
				}
				activity.startRecording(App.audioDir);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		// Up and cancel both end the recording.
		if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			LogUtil.error("关闭对话框");
			// Removing what 0 messages stops late level updates from reaching the meter after the
			// popup closes.
			activity.handler.removeMessages(0);
			activity.recorder.stopRecording();
			activity.recordPopup.dismiss();

			// When hasPendingChange is set, the recorder is stopped but the take is neither used nor
			// cleared.
			if (!activity.hasPendingChange) {
				activity.startTime = System.currentTimeMillis();
				long time = (activity.startTime - activity.recordStartTime) / 1000;
				// time is whole seconds from integer division, so a 1999 ms hold gives 1 and
				// counts as too short; 2000 ms is the shortest take kept.
				if (time > 1) {
					if (activity.recorder != null && activity.recorder.getFile().exists()) {
						activity.onRecordReady();
					}
				} else {
					activity.clearVoiceText();
					ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_record_less_time));
				}
			}
		}

		return true;
	}
}
