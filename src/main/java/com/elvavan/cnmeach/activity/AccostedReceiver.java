/*
 * Handles broadcasts for the accost assistant screen. Any broadcast hides the loading indicator.
 * The tips broadcast swaps in a fresh string list and then has the activity register its action
 * receiver.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.dalrira.NotifyActions;

class AccostedReceiver extends BroadcastReceiver {
    final AccostedAssistantActivity activity;

    AccostedReceiver(AccostedAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        activity.hideLoading();
        if (action != null
                && action.equals(NotifyActions.receiveStrikeTips)) {
            android.util.Log.d("AccostedAssistant", "收到搭讪数据");
            Bundle date = intent.getExtras();
            if (activity.items != null) {
                activity.items.clear();
            }
            // Assumes the intent carries extras. The list under "list" replaces the field's
            // reference, after the old list was emptied above.
            activity.items = date.getStringArrayList("list");
            activity.registerActionReceiver();
        }
    }

}
