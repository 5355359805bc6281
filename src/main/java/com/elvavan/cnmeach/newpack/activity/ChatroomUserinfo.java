package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserInfo2;

/**
 * Info of a chat-room (organization) member, opened from the organization's VIP list with the
 * extras "jid", "address" (the nickname) and "orgID". Your own jid opens NewPersonInfo; any other
 * opens NewFriendInfo for that user. Without a jid nothing opens.
 */
public class ChatroomUserinfo extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String jid = getIntent().getStringExtra("jid");
		if (!StringUtils.isEmpty(jid)) {
			Intent intent = new Intent();
			if (jid.equals(App.Session.getJid())) {
				intent.setClass(this, NewPersonInfo.class);
			} else {
				UserInfo2 user = new UserInfo2();
				user.setJid(jid);
				user.setNick(getIntent().getStringExtra("address"));
				intent.putExtra("user", user);
				intent.setClass(this, NewFriendInfo.class);
			}
			startActivity(intent);
		}
		finish();
	}
}
