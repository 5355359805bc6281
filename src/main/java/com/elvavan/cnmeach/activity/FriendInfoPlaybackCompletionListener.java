/*
 * When voice playback ends, sets the profile screen's state to stopped and redraws its play button
 * to match.
 */
package com.elvavan.cnmeach.activity;

import android.media.MediaPlayer;

class FriendInfoPlaybackCompletionListener implements
		MediaPlayer.OnCompletionListener {
	private final FriendInfo friendInfo;

	FriendInfoPlaybackCompletionListener(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		this.friendInfo.playState = this.friendInfo.stateStopped;
		this.friendInfo.updatePlayButton();
	}
}
