/*
 * Adds an incoming message to the praise list when a receiveLeaveMessage broadcast carries one
 * whose stored category is praise, then refreshes the praise task; other actions and other
 * categories are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;

class PraiseMessageReceiver extends BroadcastReceiver {
    final EvaluateActivity activity;

    PraiseMessageReceiver(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Message2 msg = (Message2) intent.getSerializableExtra("msg");
        // msg is checked for null before the category lookup, so getMsgId is never called on a
        // missing extra.
        if (action.equals(NotifyActions.receiveLeaveMessage) && msg != null && "praise".equals(App.sessionStore.getMessageCategory(msg.getMsgId()))) {
            this.activity.addMessage(msg);
            App.refreshTask("praise", true);
        }
    }
}
