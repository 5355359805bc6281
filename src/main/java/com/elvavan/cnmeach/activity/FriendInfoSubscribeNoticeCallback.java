/*
 * When signalled, opens the subscribe-notice settings screen from the profile screen and then
 * closes the popup passed in at construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;

class FriendInfoSubscribeNoticeCallback implements SignalListener {
	private final FriendInfo friendInfo;
	private final PopupDialog popup;

	FriendInfoSubscribeNoticeCallback(FriendInfo friendInfo, PopupDialog dismissPopupRunnable) {
		this.friendInfo = friendInfo;
		this.popup = dismissPopupRunnable;
	}

	@Override
	public void onSignal() {
		Intent intent = new Intent(this.friendInfo, SettingSubscribeNoticeActivity.class);
		friendInfo.startActivityWithAnim(intent);
		this.popup.dismiss();
	}
}
