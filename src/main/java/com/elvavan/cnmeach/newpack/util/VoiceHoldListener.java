/*
 * The touch listener that init attaches: it records while the view is held and counts time with
 * the timerHandler tick chain. On down it stops other playback, checks storage, makes a temp file
 * and starts the recorder. It then resets recordedSeconds and posts RecordTickRunnable one second
 * later, along with the amplitude poll. On up or cancel it cancels the tick and stops the recorder
 * and polling, then sends message 3, shows a too-short toast, or does neither when finished is
 * set.
 */
package com.elvavan.cnmeach.newpack.util;

import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;

class VoiceHoldListener implements View.OnTouchListener {

	final ChatRecorder owner;

	VoiceHoldListener(ChatRecorder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Plaza playback and the show voice player are stopped before recording starts.
			PlazaFragment.stopPlayingIfSet();
			owner.setIndicatorVisible(true);
			owner.uiHandler.sendEmptyMessage(0);
			owner.pressStartTime = System.currentTimeMillis();
			
			ShowVoicePlayer.getInstance().stopPlayback();
			ShowVoicePlayer.getInstance().clear();

			if (!Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
				try {
					ToastUtil.getInstance().showCenterToast(
							owner.context.getResources().getString(
									R.string.string_no_sd_memory_card));
					owner.uiHandler.sendEmptyMessage(1);
					return false;
				} catch (Exception intent) {
					intent.printStackTrace();
					return false;
				}

			}
			try {
				owner.recordDir = new File(App.audioDir);
				if (!owner.recordDir.exists())
					owner.recordDir.mkdirs();
				owner.recordFile = null;
				
				File saveDir = new File(App.audioDir);
				if (!saveDir.exists()) { 
					saveDir.mkdirs();
					Log.v(owner.logTag, "创建录音文件！"+saveDir.exists());
				}
				owner.recordFile = File.createTempFile("videorecorder", ChatRecorder.TEMP_SUFFIX,
						owner.recordDir);
				owner.stopRequested = false;
				// Any tick chain left from a previous press is removed before the reset, so two
				// chains cannot count at once.
				owner.timerHandler.removeCallbacks(owner.tickRunnable);
				// If start throws, the steps below are skipped: no tick, no polling, and recording
				// stays false.
				owner.recorder.start(owner.recordFile);
				// Reset before the first tick at one second, so RecordTickRunnable's first
				// increment gives 1.
				owner.recordedSeconds = 0;
				owner.recording = true;
				owner.timerHandler.postDelayed(owner.tickRunnable, 1000L);
				owner.eventHandler.sendEmptyMessage(2);

			} catch (Exception exception) {
				exception.printStackTrace();
			}

			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// The tick is removed first, so no tick after the stop can reach maxSeconds and send a
			// second message 3.
			owner.timerHandler.removeCallbacks(owner.tickRunnable);
			owner.setIndicatorVisible(false);
			owner.recorder.stop();
			owner.eventHandler.removeMessages(2);
			owner.uiHandler.removeMessages(2);
			owner.recording = false;
			owner.stopRequested = true;
			// Skipped when finished is true, which RecordTickRunnable sets after sending message 3
			// at the cap.
			if (!owner.finished) {
				owner.pressEndTime = System.currentTimeMillis();
				// Whole seconds again, so 1800 ms gives 1 and ends in the too-short toast.
				if ((owner.pressEndTime - owner.pressStartTime) / 1000 > 1) {
					owner.eventHandler.sendEmptyMessage(3);
				} else {
					ToastUtil.getInstance().showCenterToast(
							owner.context.getResources().getString(
									R.string.string_record_less_time));
					owner.uiHandler.sendEmptyMessage(1);
				}

			}
		}
		return false;
	}
}
