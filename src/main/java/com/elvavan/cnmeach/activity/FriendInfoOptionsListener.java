/*
 * Handles the profile's report menu. Item 0 toggles blocking of currentUser: it unblocks at once,
 * or asks for confirmation before a block. Item 1 opens the report screen with the user's jid.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;
import android.content.Intent;

class FriendInfoOptionsListener implements DialogInterface.OnClickListener {
	private final FriendInfo friendInfo;

	FriendInfoOptionsListener(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other index does nothing and leaves the menu open.
		switch (which) {
		case 0:
			if (FriendInfo.currentUser.isBlocked()) {
				// unblock
				friendInfo.broadcastUnblockAction();
				// Unblocking needs no confirmation, so the menu closes right after the broadcast.
				friendInfo.dismissReportMenu();
			} else {
				// block
				friendInfo.showBlackListDialog();
				friendInfo.dismissReportMenu();
			}
			break;
		case 1:
			Intent intent = new Intent(friendInfo, ReportUserActivity.class);
			intent.putExtra("jid", FriendInfo.currentUser.getJid());
			friendInfo.startActivityWithAnim(intent);
			friendInfo.dismissReportMenu();
			break;
		}
	}
}
