/*
 * Adds an incoming leave message to the visit notice screen when the session store files its id
 * under the "visit" category. It then forces a refresh of the visit task.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;

class VisitMessageReceiver extends BroadcastReceiver {

	final VisitNoticeActivity activity;

	VisitMessageReceiver(VisitNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		String action = intent.getAction();

		Message2 message2 = (Message2) intent.getSerializableExtra("msg");
		// Other actions, a missing msg extra, and messages of any other category are all ignored.
		if (action.equals(NotifyActions.receiveLeaveMessage) && message2 != null) {
			String category = App.sessionStore.getCategory(message2.getMsgId());

			if ("visit".equals(category)) {
				activity.addNotice(message2);
				App.refreshTask("visit", true);
			}
		}
	}
}
