/*
 * Reports progress through the player's callback once a second and reposts itself only while audio
 * is playing, so the chain ends one tick after playback stops.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

class ProgressRunnable implements Runnable {

	final ShowVoicePlayer player;

	ProgressRunnable(ShowVoicePlayer p) {
		player = p;
	}

    @Override
	public void run() {
		// 调用回调，刷新进度
		if (player.callback != null) {
			player.callback.onProgressTick(player.currentMessage);
		}

		if (player.isPlaying()) {
			player.handler.postDelayed(this, 1000L);
		}
	}
}
