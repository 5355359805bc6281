package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

class FriendInfoStatusReceiver extends BroadcastReceiver {
	private final FriendInfo friendInfo;

	FriendInfoStatusReceiver(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			// replaces extraList with the list extra; a missing extra sets it to null
			this.friendInfo.extraList = (ArrayList<String>) intent
					.getSerializableExtra("list");
		}
	}
}
