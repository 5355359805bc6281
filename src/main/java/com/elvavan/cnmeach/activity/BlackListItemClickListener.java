/*
 * Opens the friend-info screen for a tapped blacklist row. The row's user goes in a serializable
 * "user" extra, and the screen starts with the activity's transition.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class BlackListItemClickListener implements AdapterView.OnItemClickListener {

	final UserBlackListActivity activity;

	BlackListItemClickListener(UserBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Positions at or past the end of users are ignored, so get(position) cannot throw.
		if (activity.users.size() > position) {
			Intent intent = new Intent(activity, NewFriendInfo.class);
			intent.putExtra("user",
					(Serializable) activity.users.get(position));
			activity.startActivityWithAnim(intent);
		}
	}

}
