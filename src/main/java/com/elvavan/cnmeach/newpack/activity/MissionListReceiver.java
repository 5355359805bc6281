/*
 * Broadcast receiver that reloads MissionListActivity by calling onInitData for any intent it
 * gets, whatever its action or extras.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MissionListReceiver extends BroadcastReceiver {
	final MissionListActivity activity;

	MissionListReceiver(final MissionListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.onInitData();
	}
}
