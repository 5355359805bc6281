/*
 * When a new-message broadcast carries a message whose stored type is tips, adds it to the notice
 * list and calls App.refreshTask("at", true); other actions and types are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.Message;
import net.dalrira.NotifyActions;

class NoticeMsgReceiver extends BroadcastReceiver {
	final NoticeMsgActivity activity;

	NoticeMsgReceiver(NoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Message msg = (Message) intent.getSerializableExtra("msg");
		if (action.equals(NotifyActions.ACTION_NEW_MESSAGE)) {
			if (msg != null) {
				// The type is looked up in the session store by the message id rather than read
				// from the message itself.
				if ("tips".equals(App.sessionStore.getMessageType(msg.getMsgId()))) {
					this.activity.addNotice(msg);
					App.refreshTask("at", true);
				}
			}
		}
	}
}
