/*
 * Click handler for user rows in ExpandableUserAdapter that reads the ShowUser2 stored as the
 * view's tag and opens that user's NewFriendInfo screen through the adapter's activity, with its
 * transition animation.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;

import net.dalrira.UserInfo2;

class UserClickListener implements View.OnClickListener {
	final ExpandableUserAdapter adapter;

	UserClickListener(ExpandableUserAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public void onClick(View v) {
		ShowUser2 showUser = (ShowUser2) v.getTag();
		if (showUser == null)
			return;

		// Ignore click on self.
		if (showUser.userId.equals(App.Session.getUserId()))
			return;

		UserInfo2 userFrom = new UserInfo2(showUser.userId);
		// No screen opens when the adapter holds no activity. Otherwise only the user id is
		// passed, wrapped in a UserInfo2 under the "user" extra.
		if (adapter.activity != null) {
			Intent intent = new Intent(adapter.activity, NewFriendInfo.class);
			intent.putExtra("user", userFrom);
			adapter.activity.startActivityWithAnim(intent);
		}
	}
}
