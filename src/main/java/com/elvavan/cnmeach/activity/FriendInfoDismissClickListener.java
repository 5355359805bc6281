/*
 * On a click, dismisses the custom dialog handed to its constructor. No other action follows on
 * the profile screen.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class FriendInfoDismissClickListener implements View.OnClickListener {
	private final FriendInfo friendInfo;
	private final CustomDialog dialog;

	FriendInfoDismissClickListener(FriendInfo friendInfo, CustomDialog dialog) {
		this.friendInfo = friendInfo;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}
