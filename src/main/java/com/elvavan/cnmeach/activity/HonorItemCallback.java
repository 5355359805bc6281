package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.ItemCallback;

/**
 * The honor row callback of the profile screen (NewFriendInfo.honorItemCallback). The profile keeps
 * it for its honor list; no call reaches it in this version.
 */
class HonorItemCallback implements ItemCallback {
	final NewFriendInfo activity;

	HonorItemCallback(NewFriendInfo activity) {
		this.activity = activity;
	}
}
