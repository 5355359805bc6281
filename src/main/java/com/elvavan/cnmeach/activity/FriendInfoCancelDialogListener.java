/*
 * Closes the blacklist confirmation through the profile screen when the dialog button is pressed,
 * and takes no block action.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

class FriendInfoCancelDialogListener implements DialogInterface.OnClickListener {
	private final FriendInfo friendInfo;

	FriendInfoCancelDialogListener(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.friendInfo.dismissBlackListDialog();
	}
}
