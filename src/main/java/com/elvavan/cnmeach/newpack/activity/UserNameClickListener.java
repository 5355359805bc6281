/*
 * Opens a profile when a user name in the flower ball ranking is tapped. It logs a click event,
 * then shows the user's own profile if the name matches the session user, or otherwise a friend
 * profile built from only the name.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.UserInfo2;

class UserNameClickListener implements View.OnClickListener {
	final FlowerBallRankingActivity activity;
	private String userName;
	UserNameClickListener(FlowerBallRankingActivity activity,String userName) {
		this.activity = activity;
		this.userName = userName;
	}

	@Override
	public void onClick(View v) {
		// An empty or null name does nothing, not even the tracking event.
		if (!StringUtils.isEmpty(userName)) {
			EventTracker.onEvent(activity, "CLICK_DYNAMIC_BALL_NAME", null, null);
			if (userName.equals(App.Session.getCurrentUserId())) {
				Intent intent = new Intent(activity, NewPersonInfo.class);
				activity.startActivityWithAnim(intent);
			} else {
				// Only userName is set on the UserInfo2 that is passed as the user extra.
				UserInfo2 userInfo = new UserInfo2();
				userInfo.setUserName(userName);
				Intent intent = new Intent(activity, NewFriendInfo.class);
				intent.putExtra("user", userInfo);
				activity.startActivityWithAnim(intent);
			}
		}

	}
}
