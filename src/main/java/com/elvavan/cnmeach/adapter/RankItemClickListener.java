/*
 * Opens a profile for one ranked UserDetail captured when its slot was bound. It copies gender,
 * nickname and jid into a new UserInfo2 and sends it as the "user" extra. It picks NewPersonInfo
 * when the jid belongs to the signed-in user and NewFriendInfo otherwise.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;

import net.dalrira.UserDetail;
import net.dalrira.UserInfo2;

class RankItemClickListener implements View.OnClickListener {
	final RankGridAdapter adapter;
	final UserDetail user;
	
	RankItemClickListener(final RankGridAdapter adapter, final UserDetail user) {
		this.adapter = adapter;
		this.user = user;
	}
		
	@Override
	public void onClick(View v) {

		UserInfo2 newUserInfo = new UserInfo2();
		newUserInfo.setGender(user.getGender());
		newUserInfo.setNick(user.getNickname());
		newUserInfo.setJid(user.getJid());
		Intent intent = new Intent();
		// A null jid counts as another user and leads to NewFriendInfo.
		if (adapter.isCurrentUser(newUserInfo.getJid())) {
			intent.setClass(adapter.activity, NewPersonInfo.class);
		} else {
			intent.setClass(adapter.activity, NewFriendInfo.class);
		}
		intent.putExtra("user", newUserInfo);
		adapter.activity.startActivityWithAnim(intent);
	}

	
}
