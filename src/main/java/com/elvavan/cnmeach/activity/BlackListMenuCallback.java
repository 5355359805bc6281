/*
 * Acts on the choice made in a blacklisted user's options dialog. Every index first dismisses
 * confirmDialog. Index 0 asks the activity to delete the user, index 1 logs a tracking event and
 * opens the user's profile, and other indexes only close the dialog.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.UserInfo2;

class BlackListMenuCallback implements IndexListener {

	final UserBlackListActivity activity;
	final UserInfo2 user;

	BlackListMenuCallback(UserBlackListActivity activity, UserInfo2 user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void onIndexChanged(int index) {
		activity.confirmDialog.dismiss();
		switch (index) {
		case 0:
			// Nothing is removed from users here. BlackListReceiver removes the row at
			// selectedIndex when the delete result broadcast arrives.
			activity.deleteBlackUser(user);
			break;
		case 1:
			EventTracker.onEvent(activity, "VIEW_HOME_PAGE",
					new String[] { "\u754c\u9762" },
					new String[] { "\u9ed1\u540d\u5355\u754c\u9762" });
			Intent intent = new Intent(activity, NewFriendInfo.class);
			intent.putExtra("user", user);
			activity.startActivityWithAnim(intent);
			break;
		}

	}

}
