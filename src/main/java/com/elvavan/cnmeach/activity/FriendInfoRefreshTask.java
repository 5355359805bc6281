/*
 * Calls the profile screen's voice timer update each time it runs, so it can be posted to a
 * handler.
 */
package com.elvavan.cnmeach.activity;

class FriendInfoRefreshTask implements Runnable {
	private final FriendInfo friendInfo;

	FriendInfoRefreshTask(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void run() {
		this.friendInfo.updateVoiceTimer();
	}
}
