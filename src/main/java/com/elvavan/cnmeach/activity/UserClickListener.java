/*
 * Opens a profile screen for the clicked ranked user. It copies gender, avatar URL and nickname
 * into a UserInfo2 and sends it under the "user" extra to NewPersonInfo when isMyArea accepts the
 * nickname, or to NewFriendInfo otherwise.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import net.dalrira.UserDetail;
import net.dalrira.UserInfo2;

class UserClickListener implements View.OnClickListener {
	final RankActivity activity;
	private final UserDetail user;

	UserClickListener(RankActivity activity, UserDetail user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void onClick(View view) {
		// Clearing resumed makes later clicks do nothing until the activity sets it true again, so
		// one tap starts one screen.
		if (activity.resumed) {
			activity.resumed = false;
			UserInfo2 userInfo = new UserInfo2();
			userInfo.setGender(user.getGender());
			userInfo.setAvatarUrl(user.getAvatarUrl());
			userInfo.setNickname(user.getNickname());

			Intent intent = new Intent();

			if (activity.isMyArea(userInfo.getNickname())) {
				intent.setClass(activity, NewPersonInfo.class);
			} else {
				intent.setClass(activity, NewFriendInfo.class);
			}

			intent.putExtra("user", userInfo);
			activity.startActivityWithAnim(intent);
		}
	}
}
