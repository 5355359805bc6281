/*
 * Broadcast receiver bound to NewAnimationActivity that reads each intent's action and tests it
 * against NotifyActions.notifyGetSwornComplete.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class NewAnimationReceiver extends BroadcastReceiver {

    final NewAnimationActivity activity;

    NewAnimationReceiver(NewAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // equals is called on the constant, so an intent with a null action does not match and
        // throws no exception.
        if (NotifyActions.notifyGetSwornComplete.equals(action)) {

        }

    }
}
