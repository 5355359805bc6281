/*
 * Waits for two images of the friend's received gift, the sender avatar and the gift icon, and
 * rebinds the friend only after both have been reported ready. Each ready image is matched by its
 * view's tag against the two ids and sets a flag on the profile. When both flags are true,
 * bindFriend runs and both flags are cleared so the next pair of loads can trigger it again.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.newpack.view.cacheimage.ImageLoadListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class FriendImageLoadListener implements ImageLoadListener {
	final NewFriendInfo info;

	FriendImageLoadListener(NewFriendInfo info) {
		this.info = info;
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {

	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
	}

	@Override
	public void onImageReady(String arg0, View arg1, Bitmap arg2) {

		// The view must carry a tag, because toString is called on it directly.
		String tag = arg1.getTag().toString();

		String avatar_id = "";
		String gift_id = "";

		// Without a user or received gift, nothing is marked as loaded.
		if (info.user != null && info.user.getGift() != null) {
			avatar_id = info.user.getGift().getSenderAvatar();
			gift_id = info.user.getGift().getIcon();
		}

		if (!TextUtils.isEmpty(tag)) {
			// If the avatar and icon ids are equal, one image sets both flags and triggers the
			// rebind by itself.
			if (tag.equals(avatar_id))
				info.receiversRegistered = true;
			if (tag.equals(gift_id))
				info.giftIconLoaded = true;
		}

		// refresh only once both images have been loaded
		if ((info.receiversRegistered) && (info.giftIconLoaded)) {
			info.bindFriend(info.user);
			info.receiversRegistered = false;
			info.giftIconLoaded = false;
		}
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
	}
}
