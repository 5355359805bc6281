/*
 * Closes the custom dialog supplied at construction when its OK view is clicked. No other state is
 * touched.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class FriendInfoOkClickListener implements View.OnClickListener {
	private final FriendInfo friendInfo;
	private final CustomDialog dialog;

	FriendInfoOkClickListener(FriendInfo friendInfo, CustomDialog dialog) {
		this.friendInfo = friendInfo;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
