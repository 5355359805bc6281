package com.elvavan.cnmeach.branch.show.chatlist;

import com.elvavan.cnmeach.branch.show.model.ShowUser;

/**
 * 语音播放过程回调
 */
public interface PlayerCallback {

	/**
	 * 语音播放时间变化回调方法
	 *
	 * @param message
	 *            当前播放的消息
	 */
	void onProgressTick(ShowUser message);

	/**
	 * 音频真正开始播放，可以刷新界面Item展示了。
	 *
	 * @param message
	 *            这条音频的数据源
	 */
	void onAudioStarted(ShowUser message);

	/**
	 * 开始展示一条图片消息
	 *
	 * @param message
	 *            这条图片的数据源
	 */
	void onPictureShown(ShowUser message);

	/**
	 * 当前播放队列已全部播放完成
	 */
	void onQueueEmpty();

	/**
	 * 当前消息已经被手动暂停
	 */
	void onPlaybackPaused();
}
