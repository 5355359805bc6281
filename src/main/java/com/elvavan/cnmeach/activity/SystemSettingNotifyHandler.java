/*
 * Every message makes this handler broadcast actionUnbindCustomAccount from the settings activity.
 * Its what, args and obj are ignored, so only when a message is sent matters.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.dalrira.NotifyActions;

class SystemSettingNotifyHandler extends Handler {

    final SystemSettingActivity activity;

    SystemSettingNotifyHandler(
            SystemSettingActivity systemSettingActivity) {
        this.activity = systemSettingActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = new Intent();
        intent.setAction(NotifyActions.actionUnbindCustomAccount);
        activity.sendBroadcast(intent);
    }
}
