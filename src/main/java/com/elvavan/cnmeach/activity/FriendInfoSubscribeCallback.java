/*
 * When signalled, closes the popup, opens the subscribe-notice settings screen, and then closes
 * the custom dialog as well. Both layers are gone once the settings screen opens.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;
import com.elvavan.cnmeach.util.CustomDialog;

class FriendInfoSubscribeCallback implements SignalListener {
	private final FriendInfo friendInfo;
	private final PopupDialog popup;
	private final CustomDialog dialog;

	FriendInfoSubscribeCallback(FriendInfo friendInfo, PopupDialog dismissPopupRunnable, CustomDialog dialog) {
		this.friendInfo = friendInfo;
		this.popup = dismissPopupRunnable;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {

		this.popup.dismiss();
		Intent intent = new Intent(this.friendInfo, SettingSubscribeNoticeActivity.class);
		friendInfo.startActivityWithAnim(intent);

		this.dialog.dismiss();
	}
}
