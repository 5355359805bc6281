package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.ItemCallback;

/**
 * The gift row callback of the profile screen (NewFriendInfo.giftItemCallback). The profile keeps
 * it for its gift list; no call reaches it in this version.
 */
class GiftItemCallback implements ItemCallback {
	final NewFriendInfo activity;

	GiftItemCallback(NewFriendInfo activity) {
		this.activity = activity;
	}
}
