package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

/**
 * Main screen receiver, registered in onCreate (and unregistered in onDestroy) for the
 * refresh/update/notify actions and the cute pet click.
 */
class AwardBroadcastReceiver extends BroadcastReceiver {
	final MainActivity activity;

	AwardBroadcastReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (NotifyActions.ACTION_REFRESH_MAIN.equals(action)) {
			this.activity.refreshMessages();
		} else if (NotifyActions.ACTION_UPDATE_MAIN.equals(action)) {
			this.activity.setNewNumVisible(intent.getBooleanExtra("show", false));
		} else if (NotifyActions.ACTION_NOTIFY_MAIN.equals(action)) {
			this.activity.handleCommand(intent.getIntExtra("code", 0));
		} else if ("com.elvavan.cnmeach.CLICK_CUTEPET_ACTION".equals(action)) {
			// CutePetActivity stores isclickgame before it sends this.
			this.activity.updateGameBadge();
		}
	}
}
