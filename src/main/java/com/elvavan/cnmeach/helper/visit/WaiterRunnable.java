/*
 * Each time it runs, builds a random-visit Message2 for a fixed waiter recipient and broadcasts it
 * through the application context under the send-message action, with the message carried in the
 * "msg" extra.
 */
package com.elvavan.cnmeach.helper.visit;

import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.NotifyActions;
import net.dalrira.Message2;

class WaiterRunnable implements Runnable {
	final RandomVisitScheduler scheduler;

	WaiterRunnable(RandomVisitScheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public void run() {
		Message2 randomMessage = new Message2();
		randomMessage.setTo("waiter.example");
		randomMessage.setType(9);
		randomMessage.setWaiterMsgType("randomvisit");

		// A new message and Intent are built on every run, so repeated runs never share state.
		Intent intent = new Intent(NotifyActions.actionSendMessage);
		intent.putExtra("msg", randomMessage);
		App.appContext.sendBroadcast(intent);
	}
}
