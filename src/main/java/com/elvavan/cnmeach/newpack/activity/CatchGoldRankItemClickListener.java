/*
 * Opens the profile of a tapped entry in the gold rank list of NewThrowBallIndexActivity1. The
 * position indexes catchGoldUsers directly, so that list must match the adapter's rows.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.RankUserItem;
import net.dalrira.UserInfo2;

class CatchGoldRankItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final NewThrowBallIndexActivity1	activity;

	CatchGoldRankItemClickListener(NewThrowBallIndexActivity1 activity) {

		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		RankUserItem item = (RankUserItem) activity.catchGoldUsers.get(position);
		// Tapping your own entry does nothing; any other user opens NewFriendInfo with a UserInfo2
		// carrying only the jid.
		if (!App.Session.getJid().equals(item.getJid())) {
			UserInfo2 user = new UserInfo2();
			user.setJid(item.getJid());
			// This list both compares and passes the jid, while the catch-count list uses the user
			// id.
			Intent intent = new Intent(activity,
					NewFriendInfo.class);
			intent.putExtra("user", user);
			activity.startActivityWithAnim(intent);
		}
	}
}
