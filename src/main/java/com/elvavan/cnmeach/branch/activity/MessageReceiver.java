/*
 * Adds newly received org messages to the open message screen and refreshes the org task, ignoring
 * broadcasts of other actions or modules.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;

class MessageReceiver extends BroadcastReceiver {
    final OrgMessageActivity this$0;

    MessageReceiver(OrgMessageActivity orgMessageActivity) {
        this.this$0 = orgMessageActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String activeAction = intent.getAction();
        Message2 message = (Message2) intent.getSerializableExtra("msg");
        // All three must hold: the leave-message action, a msg extra, and a module of "orgmsg" in
        // the session store for that message id.
        if (activeAction.equals(NotifyActions.receiveLeaveMessage) && message != null && "orgmsg".equals(App.sessionStore.getModuleOf(message.getMsgId()))) {
            this.this$0.addNotice(message);
            App.refreshTask("org", true);
        }
    }
}
