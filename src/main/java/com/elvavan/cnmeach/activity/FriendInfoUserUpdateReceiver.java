/*
 * Receives a broadcast user profile. If it is the user being viewed, copies its fields into the
 * screen, redraws it and stores the new nickname in the session store.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.UserInfo2;

class FriendInfoUserUpdateReceiver extends BroadcastReceiver {
	private final FriendInfo friendInfo;

	FriendInfoUserUpdateReceiver(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Loading is hidden for every broadcast, even one about another user.
		this.friendInfo.hideLoading();

		UserInfo2 user = (UserInfo2) intent.getSerializableExtra("user");

		// A missing user or a different jid ends handling here, so the viewed profile stays
		// unchanged.
		if (user == null || !user.getJid().equals(FriendInfo.currentUser.getJid())) {
			return;
		}

		this.friendInfo.copyUserFields(user);
		this.friendInfo.refreshAfterLoad();

		App.sessionStore.updateNickname(user.getJid(),
				user.getNickname());
	}
}
