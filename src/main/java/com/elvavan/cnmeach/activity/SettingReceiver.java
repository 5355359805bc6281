package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The favorite list or the search changed: both best-man and bridesmaid lists are loaded again.
 */
class SettingReceiver extends BroadcastReceiver {
	final SettingManAndWomanActivity activity;

	SettingReceiver(SettingManAndWomanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshProtectMe();
		activity.refreshMineProtect();
	}
}
