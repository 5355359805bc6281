/*
 * Handles an unsubscribe-success broadcast for the user being viewed: it clears the subscribe
 * state, redraws the profile, hides loading and shows the unsubscribe dialog.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

class FriendInfoRefreshReceiver extends BroadcastReceiver {
	private final FriendInfo friendInfo;

	FriendInfoRefreshReceiver(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (!StringUtils.isBlank(action)) {
				if (action.equals(NotifyActions.unsubscribeUserSuccess)) {
					String jid = intent.getStringExtra("jid");
					// Broadcasts about other users, blank jids and other actions are ignored, so
					// nothing changes for them.
					if (!StringUtils.isBlank(jid)
							&& FriendInfo.currentUser.getJid().equals(jid)) {
						// The empty state marks the viewed user as no longer subscribed before the
						// profile is redrawn.
						FriendInfo.currentUser.setSubscribeState("");
						this.friendInfo.refreshProfile();
						this.friendInfo.hideLoading();
						this.friendInfo.showUnsubscribeDialog();
					}
				}
			}
		}
	}
}
