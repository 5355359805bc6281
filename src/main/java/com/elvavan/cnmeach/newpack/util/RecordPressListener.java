/*
 * Touch listener that records while a finger is down, driving ChatRecorder's shared state. On down
 * it shows the indicator, checks external storage, creates a temp file in App.audioDir and starts
 * a RecordLoopRunnable thread to count seconds, then starts the recorder. On up or cancel it stops
 * recording, ends the level polling and sets stopRequested. Unless the cap already ended the clip,
 * a long enough press sends message 3 and a short one shows a toast.
 */
package com.elvavan.cnmeach.newpack.util;

import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;

class RecordPressListener implements View.OnTouchListener {

	final ChatRecorder owner;

	RecordPressListener(ChatRecorder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.setIndicatorVisible(true);
			owner.uiHandler.sendEmptyMessage(0);
			owner.pressStartTime = System.currentTimeMillis();

			// With no mounted storage it shows a toast, sends status 1 and creates no file.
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
				// The file is nulled first, so a loop thread from an earlier press sees a
				// different file and exits.
				owner.recordFile = null;
				
				File saveDir = new File(App.audioDir);
				if (!saveDir.exists()) { 
					saveDir.mkdirs();
					Log.v(owner.logTag, "创建录音文件！"+saveDir.exists());
				}
				
				owner.recordFile = File.createTempFile("videorecorder", ChatRecorder.TEMP_SUFFIX,
						owner.recordDir);
				// The flag is cleared before the new loop thread starts, so a stop left by the
				// last release does not end the new loop at once.
				owner.stopRequested = false;
				(new Thread(new RecordLoopRunnable(this))).start();
				// A failure to start the recorder is only printed, and the loop thread keeps
				// counting.
				try {
					owner.recorder.start(owner.recordFile);
				} catch (Exception exception) {
					exception.printStackTrace();
				}

			} catch (Exception exception) {
				exception.printStackTrace();
			}

			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			owner.setIndicatorVisible(false);
			owner.recorder.stop();
			owner.eventHandler.removeMessages(2);
			owner.uiHandler.removeMessages(2);
			owner.recording = false;
			owner.stopRequested = true;
			// finished is true when the cap stopped recording and already sent message 3, so it is
			// not sent twice.
			if (!owner.finished) {
				owner.pressEndTime = System.currentTimeMillis();
				// Whole seconds are compared, so a press must last at least 2000 ms: 1999 ms gives
				// 1, which is too short.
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
		// Returning false passes each event on to the view's own touch handling.
		return false;
	}
}
