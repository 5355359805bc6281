/*
 * Opens the profile of the user whose avatar was tapped in a protector list row, and does nothing
 * when that user is the signed-in one. An open NewFriendInfo screen is reused and the adapter's
 * handler gets message 0. Otherwise a new NewFriendInfo activity starts with the user as the
 * "user" extra.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.UserInfo2;

class NewFriendClickListener implements View.OnClickListener {
	final ProtectorListAdapter owner;

	NewFriendClickListener(ProtectorListAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is the row's UserInfo2, which ProtectorListAdapter.getView sets on the avatar.
		UserInfo2 user_prpertiesItem = (UserInfo2) v
				.getTag();
		if (user_prpertiesItem.getJid().equals(App.Session.getJid()))
			return;
		if (NewFriendInfo.instance != null) {
			NewFriendInfo.instance.setFriend(user_prpertiesItem);
			owner.handler.sendEmptyMessage(0);
		} else {
			Intent intent = new Intent(owner.context, NewFriendInfo.class);
			intent.putExtra("user", user_prpertiesItem);
			if (!user_prpertiesItem.getJid().equals(App.Session.getJid())) {
				((BaseActivity) owner.context).startActivityWithAnim(intent);
			}
		}
	}
}
