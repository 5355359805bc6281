/*
 * Forwards any click to the profile screen's openOrganization method.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class FriendInfoActionClickListener implements View.OnClickListener {
	private final FriendInfo friendInfo;

	FriendInfoActionClickListener(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onClick(View v) {
		this.friendInfo.openOrganization();
	}
}
