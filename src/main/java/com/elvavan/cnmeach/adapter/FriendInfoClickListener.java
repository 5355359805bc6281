/*
 * Opens NewFriendInfo for the profile behind a rank row. The extra is a fresh UserInfo2 under the
 * key "user", whose jid is the profile's id and whose other fields are left unset.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.UserInfo2;
import net.dalrira.UserProfile;

class FriendInfoClickListener implements View.OnClickListener{
	final CarSpeedRankAdapter adapter;
	final UserProfile item;
	
	FriendInfoClickListener(CarSpeedRankAdapter adapter,
			UserProfile item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, NewFriendInfo.class);
		UserInfo2 user = new UserInfo2();
		user.setJid(item.getId());
		intent.putExtra("user", user);
		adapter.context.startActivity(intent);			
	}
	
}
