/*
 * Does the same profile launch as OpenProfileClickListener, but for the wife avatar. It skips null
 * users and the session's own jid, and passes a UserInfo2 that holds only the jid, plus isComeWed.
 * After starting NewFriendInfo it sets App.wedProfileOpened to true.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.UserInfo2;

class OpenProfileFlaggedClickListener implements View.OnClickListener {
	final UserInfo2 user;
	final GiftListPopWindow popup;

	public OpenProfileFlaggedClickListener(GiftListPopWindow popup, UserInfo2 user) {
		this.popup = popup;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		if (user != null && !App.Session.getJid().equals(user.getJid())) {
			Intent i = new Intent();
			UserInfo2 tmpUser = new UserInfo2();
			tmpUser.setJid(user.getJid());
			i.putExtra("user", tmpUser);
			i.putExtra("isComeWed", true);
			i.setClass(popup.context, NewFriendInfo.class);
			popup.context.startActivity(i);
			App.wedProfileOpened = true;
		}
	}

}
