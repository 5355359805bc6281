/*
 * Opens the NewFriendInfo screen for the request whose avatar was tapped. It passes a UserInfo2
 * that carries only the sender's jid and starts the screen through the activity's
 * startActivityWithAnim.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.MediaMessage;
import net.dalrira.UserInfo2;

class OpenFriendInfoListener implements View.OnClickListener {
	final ApprenticeBegAdapter adapter;
	
	OpenFriendInfoListener(ApprenticeBegAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		MediaMessage message = (MediaMessage) v.getTag();
		// A view without a MediaMessage tag does nothing.
		if (message != null) {
			UserInfo2 user = new UserInfo2();
			user.setJid(message.getMedia().getJid());
			Intent intent = new Intent(adapter.activity, NewFriendInfo.class);
			intent.putExtra("user", user);
			adapter.activity.startActivityWithAnim(intent);
		}
	}
	
}
