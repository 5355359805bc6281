/*
 * Any click on the attached view reruns the profile screen's post-load refresh.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class FriendInfoReloadClickListener implements View.OnClickListener {
	private final FriendInfo friendInfo;

	FriendInfoReloadClickListener(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onClick(View v) {
		this.friendInfo.refreshAfterLoad();
	}
}
