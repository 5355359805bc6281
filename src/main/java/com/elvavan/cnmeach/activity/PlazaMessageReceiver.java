/*
 * Listens for receiveLeaveMessage broadcasts. When the session store records the message's type as
 * plaza, it adds the message to the activity's notice list and refreshes the "at" task.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;

class PlazaMessageReceiver extends BroadcastReceiver {

    final PlazaAtActivity activity;

    PlazaMessageReceiver(PlazaAtActivity thisActivity){
        this.activity = thisActivity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Message2 msg = (Message2) intent.getSerializableExtra("msg");
        if (action.equals(NotifyActions.receiveLeaveMessage)) {
            if (null != msg) {
                // A message whose stored type is anything other than plaza, including an id the
                // store does not know, is dropped here.
                if (!"plaza".equals(App.sessionStore.getMessageType(msg.getMsgId()))) {
                    return;
                }
                this.activity.addNotice(msg);
                App.refreshTask("at", true);
            }
        }
    }
};
