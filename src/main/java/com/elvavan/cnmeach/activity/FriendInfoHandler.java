/*
 * Clears the profile screen's static dating-request flag on any message, so a delayed post ends
 * that flag after the delay.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class FriendInfoHandler extends Handler {
	private final FriendInfo friendInfo;

	FriendInfoHandler(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void handleMessage(Message msg) {
		FriendInfo.datingRequested = false;
	}
}
