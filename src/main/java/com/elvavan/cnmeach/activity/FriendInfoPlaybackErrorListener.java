/*
 * On a playback error, marks the profile screen stopped and redraws the play button. Returning
 * false makes the player also call its completion listener.
 */
package com.elvavan.cnmeach.activity;

import android.media.MediaPlayer;

class FriendInfoPlaybackErrorListener implements MediaPlayer.OnErrorListener {
	private final FriendInfo friendInfo;

	FriendInfoPlaybackErrorListener(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		try {
			this.friendInfo.playState = this.friendInfo.stateStopped;
			this.friendInfo.updatePlayButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
