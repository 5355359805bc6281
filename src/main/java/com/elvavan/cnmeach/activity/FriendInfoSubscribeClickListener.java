/*
 * On a click, dismisses the given dialog and starts the subscribe-notice settings screen from the
 * profile screen with its animated transition.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class FriendInfoSubscribeClickListener implements View.OnClickListener {
	private final FriendInfo friendInfo;
	private final CustomDialog dialog;

	FriendInfoSubscribeClickListener(FriendInfo friendInfo, CustomDialog dialog) {
		this.friendInfo = friendInfo;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes first so it does not sit over the new screen.
		this.dialog.dismiss();
		Intent intent = new Intent(this.friendInfo, SettingSubscribeNoticeActivity.class);
		friendInfo.startActivityWithAnim(intent);
		this.dialog.dismiss();
	}
}
