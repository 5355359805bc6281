package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.ItemCallback;

/**
 * The photo row callback of the profile screen (NewFriendInfo.photoItemCallback). The profile keeps
 * it for its photo list; no call reaches it in this version.
 */
class PhotoItemCallback implements ItemCallback {
	final NewFriendInfo activity;

	PhotoItemCallback(NewFriendInfo activity) {
		this.activity = activity;
	}
}
