/*
 * Broadcast receiver that turns the account-binding and password-change result actions into codes
 * on timeoutHandler. ChangePwdHandler then shows the toast and closes the screen on the main
 * thread.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChangePwdSmsReceiver extends BroadcastReceiver {
    final ChanagePwd pwd;

    ChangePwdSmsReceiver(ChanagePwd pwd) {
        this.pwd = pwd;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Loading is hidden for any broadcast, even one with a null or unknown action.
        pwd.hideLoading();
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(net.dalrira.NotifyActions.getBindCustomAccountResult)) {
            // A missing extra defaults to false and is reported as code 3.
            boolean result = intent.getBooleanExtra("result", false);
            if (result) {
                pwd.timeoutHandler.sendEmptyMessage(2);
            } else {
                pwd.timeoutHandler.sendEmptyMessage(3);
            }
        } else if (action.equals(net.dalrira.NotifyActions.changePasswordSuccess)) {
            pwd.timeoutHandler.sendEmptyMessage(6);
        } else if (action.equals(net.dalrira.NotifyActions.changePasswordFail)) {
            pwd.timeoutHandler.sendEmptyMessage(7);
        }
    }
}
