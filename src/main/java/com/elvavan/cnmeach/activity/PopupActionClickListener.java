/*
 * Starts the prepared intent through FriendInfo.startActivityWithAnim when a popup action is
 * tapped, then dismisses the popup; the intent and popup are fixed at construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class PopupActionClickListener implements View.OnClickListener {
	final FriendInfo friendInfo;
	final Intent intent;
	final PopupWindow popupWindow;

	PopupActionClickListener(FriendInfo friendInfo, Intent intent, PopupWindow popupWindow) {
		this.friendInfo = friendInfo;
		this.intent = intent;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		this.friendInfo.startActivityWithAnim(this.intent);
		this.popupWindow.dismiss();
	}
}
