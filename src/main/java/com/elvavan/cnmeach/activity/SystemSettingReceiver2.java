/*
 * Hides the settings loading indicator on any broadcast and returns if the action is null. For a
 * version-check result it calls registerActionReceiver. The "result" extra is read but discarded,
 * so every outcome takes the same path.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class SystemSettingReceiver2 extends BroadcastReceiver {

    final SystemSettingActivity activity;

    SystemSettingReceiver2(SystemSettingActivity systemSettingActivity) {
        this.activity = systemSettingActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.hideLoading();
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(NotifyActions.getCheckVersionUpdateResult)) {
            intent.getIntExtra("result", 0);
            activity.registerActionReceiver();
        }
    }

}
