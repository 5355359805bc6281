/*
 * Handles avatar clicks by reading the Conversation stored in the clicked view's tag and copying
 * its chatId into a new UserInfo2. When that id equals the session user id or nick, it opens
 * NewPersonInfo with "first" false and FLAG_ACTIVITY_CLEAR_TOP. Otherwise it opens NewFriendInfo
 * with the user as the "user" extra. A view without a tag is ignored.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;

import net.dalrira.Conversation;
import net.dalrira.UserInfo2;

class MasterApprenticeClickListener implements View.OnClickListener {

	final MasterApprenticeAdapter adapter;

	MasterApprenticeClickListener(MasterApprenticeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Conversation conversation = (Conversation) v.getTag();
		if (null != conversation) {
			UserInfo2 user = new UserInfo2();
			user.setUserId(conversation.getChatId());

			if (user.getUserId().equals(App.Session.getUserId()) || user.getUserId().equals(App.Session.getNick())) {
				Intent i = new Intent(adapter.activity, NewPersonInfo.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("first", false);
				adapter.activity.startActivityWithAnim(i);
			} else {
				Intent i = new Intent(adapter.activity, NewFriendInfo.class);
				i.putExtra("user", user);
				adapter.activity.startActivityWithAnim(i);
			}
		}
	}

}
