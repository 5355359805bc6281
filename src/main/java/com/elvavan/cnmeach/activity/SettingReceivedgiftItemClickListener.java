/*
 * Opens the NewFriendInfo screen for the tapped sender, passing the user found at that position in
 * rankedSenders under the "user" extra.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.dalrira.UserInfo2;

class SettingReceivedgiftItemClickListener implements
		AdapterView.OnItemClickListener {

	private final SettingReceivedgiftActivity activity;

	SettingReceivedgiftItemClickListener(
			SettingReceivedgiftActivity settingReceivedgiftActivity) {
		this.activity = settingReceivedgiftActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
			long arg3) {
		// The cast assumes rankedSenders holds UserInfo2 objects in the same order as the list
		// rows.
		UserInfo2 u = (UserInfo2) activity.rankedSenders.get(pos);
		Intent intent = new Intent(activity,
				NewFriendInfo.class);
		intent.putExtra("user", u);
		activity.startActivityWithAnim(intent);
	}
}
