/*
 * Turns app-wide login broadcasts into work for NewPageLonin: gotoHomePage posts message 7,
 * loginFail posts message 6 with the msg extra as its obj, and loginSuccess finishes
 * GetAccountActivity when one exists.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.elvavan.cnmeach.activity.GetAccountActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import net.dalrira.NotifyActions;

class LoninReceiver extends BroadcastReceiver {
	final NewPageLonin owner;

	LoninReceiver(NewPageLonin login) {
		this.owner = login;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the tracked current activity with this screen's simple name reacts; otherwise every
		// broadcast here is dropped.
		if (!ActivityTracker.getInstance().isCurrentActivityNamed(NewPageLonin.class.getSimpleName())) {
			return;
		}
		String action = intent.getAction();
		// A null action is skipped before any equals call.
		if (action == null) {
			return;
		}
		if (action.equals(NotifyActions.gotoHomePage)) {
			owner.handler.sendEmptyMessage(7);

		} else if (action.equals(NotifyActions.loginFail)) {
			String msg = intent.getStringExtra("msg");
			Message message = owner.handler.obtainMessage();
			message.what = 6;
			message.obj = msg;
			owner.handler.sendMessage(message);

		} else if (action.equals(NotifyActions.loginSuccess)) {
			if (GetAccountActivity.instance != null) {
				GetAccountActivity.instance.finish();
			}
		}
	}
}
