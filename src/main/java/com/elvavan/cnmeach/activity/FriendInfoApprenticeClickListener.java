/*
 * Opens the apprentice list for the profile being viewed. It takes that profile from the static
 * currentUser, not from the clicked view.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.UserApprenticeActivity;

class FriendInfoApprenticeClickListener implements View.OnClickListener {
	private final FriendInfo friendInfo;

	FriendInfoApprenticeClickListener(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.friendInfo,
				UserApprenticeActivity.class);
		// Because currentUser is static, it holds whichever profile screen set it last.
		intent.putExtra("user", FriendInfo.currentUser);
		this.friendInfo.startActivityWithAnim(intent);
	}
}
