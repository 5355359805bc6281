/*
 * Measures the finished recording's length in the background with a MediaPlayer, using and then
 * clearing the owner's shared player field. On completion it posts message 3 to the owner's
 * uiHandler, with the seconds in arg1 and the file path in obj, and then calls sendFileBroadcast.
 */
package com.elvavan.cnmeach.newpack.util;

import android.media.MediaPlayer;
import android.os.Message;
import android.util.Log;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.io.IOException;

class RecordDurationTask extends BackgroundTask {

	final ChatRecorder owner;

	RecordDurationTask(ChatRecorder owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		return computeDuration((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		onDurationReady((Integer) result);
	}

	protected Integer computeDuration(String... params) {
		int secondDuration = 0;
		try {
			if (owner.player == null) {
				owner.player = new MediaPlayer();
				Log.v(owner.logTag, "文件playingFile:"
						+ owner.recordFile.getCanonicalPath());
				try {
					owner.player.setDataSource(owner.recordFile.getCanonicalPath());
					owner.player.prepare();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Integer division drops the fraction, so 2500 ms becomes 2 seconds.
			secondDuration = owner.player.getDuration() / 1000;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Lengths under 1 or over 50 seconds become 1, so any failure that leaves 0 still reports
		// 1.
		if (secondDuration < 1 || secondDuration > 50) {
			secondDuration = 1;
		}

		String duration = String.valueOf(secondDuration);

		// The player is released and nulled on each run, so the next task builds a fresh one.
		owner.player.release();
		owner.player = null;

		return secondDuration;

	}

	protected void onDurationReady(Integer result) {
		Message msg = owner.uiHandler.obtainMessage();
		msg.what = 3;
		msg.arg1 = result.intValue();
		msg.obj = owner.recordFile.getAbsolutePath();
		owner.uiHandler.sendMessage(msg);

		owner.sendFileBroadcast(owner.recordFile.getAbsolutePath());

		// The superclass receives the same seconds value.
		super.onPostExecute(Integer.valueOf(result.intValue()));

	}
}
