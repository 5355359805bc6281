package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;

import net.dalrira.NotifyActions;

/**
 * Asks the service to take today's login award; the answer arrives in onXmppDayLoginReward.
 */
class SendBroadcastRunnable implements Runnable {
	final MainActivity activity;

	SendBroadcastRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.sendBroadcast(new Intent(NotifyActions.actionRequestLoginAward));
	}
}
