/*
 * Receives playback events from the wedding hall's voice player and mirrors them into the
 * activity's fields and views. Play-state codes go through setPlayState only when userInitiated is
 * false, so list playback reports there while disc playback keeps its own icon and time text.
 * Completion is the one callback that branches: it picks a pending callback, the next item, or the
 * loop-mode auto player.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;
import com.elvavan.duimianduixiang.R;

class WeddingHallAudioPlayerListener implements AudioPlayCallback {
	final WeddingHallActivity activity;

	WeddingHallAudioPlayerListener(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlayCompletion() {

		LogUtil.trace("语音签名停止播放");
		activity.hideProgress();
		// A user pause ends the chain here. Outside loop mode, a pending callback takes priority
		// over playNext.
		if (!activity.pausedByUser) {
			if (!App.plazaVoiceLoopMode) {
				if (WeddingHallActivity.pendingCallback != null)
					WeddingHallActivity.pendingCallback.onDone();
				// Play the next one.
				else
					activity.playNext();
			} else {
				// In loop mode, playback continues only with autoPlay. The auto player is built
				// from the playlist's next item if it is absent, then started.
				if (activity.autoPlay) {
					activity.autoPlayToggle = !activity.autoPlayToggle;
					if (activity.autoPlayer == null)
						WeddingHallActivity.createPlayer(activity, activity.playlist.getNextItem());
					activity.autoPlayer.start();
				}
			}
		}
		// Cleared on every completion, so the next finish counts as natural unless a new pause
		// sets it again.
		activity.pausedByUser = false;
		// Codes used here and below: 0 after completion or an error, 1 after a load error, 2 on
		// start and on progress, 3 on pause.
		if (!activity.userInitiated)
			WeddingHallActivity.setPlayState(activity, 0);
	}

	@Override
	public void onGrabSuccess(String filePath) {
		if (activity.userInitiated) {
			WeddingHallActivity.setPlayIcon(activity, R.drawable.plaza_icon_stop);
		}
	}

	@Override
	public void onPlayPause() {
		WeddingHallActivity.setPlayState(activity, 3);
	}

	@Override
	public void onLoadError() {
		activity.showReady();
		if (!activity.userInitiated)
			WeddingHallActivity.setPlayState(activity, 1);
	}

	@Override
	public void onPlayError() {
		activity.hideProgress();
		if (!activity.userInitiated) {
			WeddingHallActivity.updateVoiceState(activity, false);
			WeddingHallActivity.setPlayState(activity, 0);
		}
	}

	@Override
	public void onProgress(int i) {
		// timeText is set on the calling thread, while the view update is posted to the UI thread.
		WeddingHallActivity.timeText = TimeFormatUtils.formatVoiceShort(i);
		activity.runOnUiThread(new WeddingHallAudioTextRunnable(this, i));
		if (!activity.userInitiated)
			WeddingHallActivity.setPlayState(activity, 2);
	}

	@Override
	public void onPlayStart() {
		activity.showPlaying();
		if (!activity.userInitiated)
			WeddingHallActivity.setPlayState(activity, 2);
	}

	@Override
	public void onError(AudioError error) {
		activity.hideProgress();
		if (!activity.userInitiated) {
			WeddingHallActivity.updateVoiceState(activity, false);
			WeddingHallActivity.setPlayState(activity, 0);
		}
	}

	/**
	 * Position changes are ignored.
	 */
	@Override
	public void onPositionChanged(int i) {

	}
}
