/*
 * Handles the third-party login result broadcast on the login screen. With a non-empty uid it
 * clears the logoff and login flags, stores the third-party type, uid and password on the current
 * account, asks for the XMPP connection by broadcast and rearms a timeout; otherwise it hides
 * loading and falls back to requestLogin with the password.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.NotifyActions;

class AutoLoginReceiver extends BroadcastReceiver {
    final PageLogin loginActivity;
    AutoLoginReceiver(PageLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null && intent.getAction().equals(NotifyActions.thirdPartLoginResult)) {
            // Message 5 is LoginHandler's login-timeout toast; it is removed here and posted again
            // after the connect broadcast, so the 30000 ms window starts from the connect request.
            loginActivity.timerHandler.removeMessages(5);
            final String accountName = intent.getStringExtra("uid");
            String password = intent.getStringExtra("password");

            if (accountName != null && !"".equals(accountName)) {

                Intent dIntent = new Intent();
                App.logoffFlag = false;
                App.sessionStore.setLogoff(App.logoffFlag);
                // commit() writes synchronously, so the cleared logoff flag is stored before the
                // connect broadcast is sent.
                App.preferences.edit().putBoolean("isUserLogoff", App.logoffFlag).commit();
                App.loginFlag = false;
                App.loginCache = null;
                App.reloginFlag = false;
                dIntent.setAction(NotifyActions.actionConnectToXmppServer);
                App.currentAccount.setLoginType(loginActivity.thirdPartyType);
                App.currentAccount.setUid(accountName);
                App.currentAccount.setPassword(password);
                loginActivity.sendBroadcast(dIntent);
                loginActivity.timerHandler.sendEmptyMessageDelayed(5, 30000L);

            } else {
                // Message 8 hides loading and calls the activity's removeAllMessages before the
                // password login is retried.
                loginActivity.timerHandler.sendEmptyMessage(8);
                loginActivity.requestLogin(password);
            }
        }
    }
}
