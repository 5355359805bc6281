/*
 * Opens NewPersonInfo when isMyArea accepts the clicked user's nickname, or NewFriendInfo
 * otherwise. It passes a UserInfo2 holding that user's gender, avatar URL and nickname, plus the
 * recycle boolean given at construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import net.dalrira.UserDetail;
import net.dalrira.UserInfo2;

/**
 * Like UserClickListener, but also passes the given "recycle" boolean as an extra to the
 * opened screen.
 */
class UserFlagClickListener implements View.OnClickListener {
	final RankActivity activity;
	private final UserDetail user;
	private final boolean recycle;

	UserFlagClickListener(RankActivity activity, UserDetail user, boolean recycle) {
		this.activity = activity;
		this.user = user;
		this.recycle = recycle;
	}

	@Override
	public void onClick(View view) {
		// Only the first click while resumed acts, because resumed is cleared before the screen
		// starts.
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
			// Sent as a boolean extra beside "user", so the opened screen can read both.
			intent.putExtra("recycle", recycle);
			activity.startActivityWithAnim(intent);
		}
	}
}
