/*
 * Adds a newly received secretary message to the open secretary screen when the broadcast carries
 * one of type 32; other actions and types are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;

class SecretaryMessageReceiver extends BroadcastReceiver {

    final SecretaryActivity activity;

    SecretaryMessageReceiver(SecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        try {
            // Null or empty actions return early, so equals is never called on null.
            if (action == null || action.length() <= 0
                    || !action.equals(NotifyActions.notifyReceiveSecretaryNewMessage))
                return;

            Message2 msg = (Message2) intent.getSerializableExtra("msg");
            if (msg != null && msg.getType() == 32) {
                int secretaryMsgCount = App.sessionStore.getSecretaryMessageCount();
                activity.addMessage(msg);
            }

        } catch (Exception e) {
            // Any exception, such as a failed cast of the msg extra, is logged rather than
            // crashing the receiver.
            e.printStackTrace();
        }
    }
}
