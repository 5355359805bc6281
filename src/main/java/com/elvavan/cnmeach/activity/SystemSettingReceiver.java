/*
 * Broadcast receiver for SystemSetting that hides loading for every broadcast it receives. Only
 * for getPrivacyStatusSuccess does it also call refreshSwitches, so other actions just end the
 * loading state.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class SystemSettingReceiver extends BroadcastReceiver {
    final SystemSetting setting;

    SystemSettingReceiver(SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        setting.hideLoading();
        String action = intent.getAction();
        if (NotifyActions.getPrivacyStatusSuccess.equals(action)) {
            setting.refreshSwitches();
        }
    }
}
