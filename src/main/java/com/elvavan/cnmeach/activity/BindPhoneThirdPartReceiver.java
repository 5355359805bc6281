/*
 * Handles the third-party login result for BindPhoneActivity. With no uid it goes to the
 * profile-entry step. Otherwise it resets the app's login flags, stores the third-party type, uid
 * and password on the current account, and broadcasts the connect-to-XMPP action.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.NotifyActions;

class BindPhoneThirdPartReceiver extends BroadcastReceiver {
    final BindPhoneActivity activity;

    BindPhoneThirdPartReceiver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction().equals(NotifyActions.thirdPartLoginResult)) {
            // A pending time-out is cancelled first, since a result has arrived.
            activity.handler.removeMessages(5);
            String uid = intent.getStringExtra("uid");
            String psw = intent.getStringExtra("password");
            // An empty or missing uid sends message 8 and goes to the profile step with the
            // returned password.
            if (uid == null || "".equals(uid)) {
                activity.handler.sendEmptyMessage(8);
                BindPhoneActivity.callGoToPersonInfo(activity, psw);
                return;
            }
            Intent number = new Intent();
            App.logoffFlag=false;
            App.sessionStore.setUserLogoff(App.logoffFlag);

            // The logged-off flag is written to both the session store and preferences and
            // committed at once, so both read false.
            App.preferences.edit().putBoolean("isUserLogoff",App.logoffFlag).commit();

            App.loggedInFlag = false;
            App.thirdPartAvatarUrl = null;
            App.loginStateFlag = false;
            number.setAction(NotifyActions.actionConnectToXmppServer);
            App.currentAccount.setLoginType(activity.thirdPartType);
            App.currentAccount.setUsername(uid);
            App.currentAccount.setPassword(psw);
            activity.sendBroadcast(number);
            // A fresh message 5 time-out fires after 30 seconds unless it is removed first.
            activity.handler.sendEmptyMessageDelayed(5, 30000);
        }
    }
}
