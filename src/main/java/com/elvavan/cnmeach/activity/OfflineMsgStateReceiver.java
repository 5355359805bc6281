package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;

class OfflineMsgStateReceiver extends BroadcastReceiver {

	final OfflineMsgActivity activity;

	OfflineMsgStateReceiver(final OfflineMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		final String action = intent.getAction();
		activity.checkNoticeCount();

		final Message2 msg = (Message2) intent
				.getSerializableExtra("msg");
		// System messages are added without a null check on msg; leave messages are dropped when
		// msg is null.
		if (action.equals(NotifyActions.receiveSystemNewMessage)) {
			activity.addNoticeMsg(msg);
			App.refreshTask("system", true);
		} else if (action.equals(NotifyActions.receiveLeaveMessage)) {
			if (msg == null) {
				return;
			}
			// The stored type tag picks the indicator. gift goes to the gift list; plaza, praise and visit have no
			// indicator on this screen; any other tag, including none, adds the message to the leave list.
			String tag = App.sessionStore.getMsgType(msg.getId());
			if ("gift".equals(tag)) {
				activity.addOfflineMsg(msg);

			} else if ("plaza".equals(tag)) {
			} else if ("praise".equals(tag)) {
			} else if ("visit".equals(tag)) {
			} else {
				activity.addEvaluateMsg2(msg);
			}
		}
	}
}
