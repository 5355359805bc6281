/*
 * Broadcast receiver that reloads the reward mission screen's data by calling onInitData on every
 * broadcast it gets, ignoring the intent's contents.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MissionRefreshReceiver extends BroadcastReceiver {
	final NewRewardMissionActivity	activity;

	MissionRefreshReceiver(NewRewardMissionActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		activity.onInitData();
	}
}
