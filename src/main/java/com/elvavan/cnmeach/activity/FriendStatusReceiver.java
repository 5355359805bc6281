/*
 * Handles subscribe results for FriendInfo. Loading is hidden for any intent before the action is
 * checked. On success for the user on screen, the target becomes "to", the profile is redrawn and
 * a notice is shown. On failure, the code goes to showSubscribeDialog, or 409 if the extra is
 * missing.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

class FriendStatusReceiver extends BroadcastReceiver {
	final FriendInfo friendInfo;

	FriendStatusReceiver(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			this.friendInfo.hideLoading();

			if (action.equals(NotifyActions.subscribeUserSuccess)) {
				String jid = intent.getStringExtra("jid");
				String people = intent.getStringExtra("people");
				// A blank jid, or one that belongs to another user, changes nothing.
				if (!StringUtils.isBlank(jid)
						&& FriendInfo.currentUser.getJid().equals(jid)) {
					FriendInfo.currentUser.setTarget("to");
					friendInfo.refreshProfile();
					this.friendInfo.showSubscribeNotice(people);

				}
			} else if (action.equals(NotifyActions.subscribeUserFail)) {
				int code = intent.getIntExtra("code",
						409);
				this.friendInfo.showSubscribeDialog(code);
			}
		}
	}
}
