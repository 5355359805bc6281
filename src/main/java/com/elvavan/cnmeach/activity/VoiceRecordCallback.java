/*
 * Drives the personal info page's voice player UI from playback events. Start shows the total time
 * and seekbar and swaps in the stop icon, and progress moves the seekbar and time. Completion and
 * play errors call resetPlayer, while the pause, position and grab callbacks do nothing.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;
import com.elvavan.duimianduixiang.R;

/**
 * VoiceRecordCallback (语音播放回调)
 * 实现AudioPlayCallback接口，用于处理音频播放过程中的各种事件回调。
 * 主要功能包括：
 * 1. 处理播放开始、结束等状态变化
 * 2. 处理播放进度更新
 * 3. 处理播放错误
 * 4. 管理播放按钮和加载动画的状态
 */
class VoiceRecordCallback implements AudioPlayCallback {
	final PersonalInfo infoPage;

	VoiceRecordCallback(PersonalInfo info) {
		infoPage = info;
	}

	@Override
	public void onPlayCompletion() {
		infoPage.resetPlayer();
	}

	@Override
	public void onProgress(int i) {
		infoPage.recordSeekBar.setProgress(infoPage.getPlaybackPercent());
		// i is split into minutes and seconds for timerFormat, so 75 gives 1 and 15. timerFormat
		// is loaded in onPlayStart, so progress updates rely on start having run first.
		String playbackTime = String.format(infoPage.timerFormat, i / 60, i % 60);
		infoPage.recordTime.setText(playbackTime);
	}

	@Override
	public void onPlayStart() {
		infoPage.timerFormat = infoPage.getResources().getString(R.string.timer_format);
		// playProgress takes the player's duration and is split the same way, so the label first
		// shows the full length, such as 2 and 10 for 130.
		infoPage.playProgress = infoPage.audioPlayer.getDuration();
		String playbackTime = String.format(infoPage.timerFormat, infoPage.playProgress / 60,
				infoPage.playProgress % 60);
		infoPage.recordTime.setText(playbackTime);
		infoPage.showView((View) infoPage.recordTime);
		infoPage.recordSeekBar.setProgress(0);
		infoPage.showView(infoPage.recordSeekBar);
		infoPage.playButton.setImageResource(R.drawable.data_botton_stop_selector);
		infoPage.hideViewById(R.id.loading);
		infoPage.loadingAnim.stop();
	}

	@Override
	public void onPlayPause() {
	}

	@Override
	public void onPlayError() {
		infoPage.resetPlayer();
	}

	@Override
	public void onPositionChanged(int i) {
	}

	@Override
	public void onLoadError() {
		// A load error shows data_botton_none on the play view, reveals the loading view and
		// starts its animation.
		infoPage.setImageResourceById(R.id.play, R.drawable.data_botton_none);
		infoPage.showById(R.id.loading);
		infoPage.loadingAnim.start();
	}

	@Override
	public void onGrabSuccess(String s) {
	}

	@Override
	public void onError(AudioError audioerror) {
		infoPage.isPlayingVoice = false;
		infoPage.playButton.setImageResource(R.drawable.data_botton_play_selector);
		infoPage.hideViewById(R.id.loading);
		infoPage.loadingAnim.stop();
		// The UI returns to the idle play state and isPlayingVoice is cleared before
		// resumePlayback is called.
		infoPage.resumePlayback();
	}
}
