/*
 * Turns app broadcasts about network, login, registration and version checks into calls on
 * GetAccountActivity or into messages on its accountHandler, which AccountHandler then handles.
 * Only intents with a non-null action are handled, and each action reaches at most one branch.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import net.dalrira.NotifyActions;

class AccountStateReceiver extends BroadcastReceiver {
    final GetAccountActivity activity;

    AccountStateReceiver(GetAccountActivity getaccountactivity) {
        activity = getaccountactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(NotifyActions.downloadIconSuccess)) {
                intent.getStringExtra("type");
                intent.getStringExtra("viewid");
                intent.getStringExtra("path");
                intent.getStringExtra("fileid");
            } else if (action.equals(NotifyActions.networkAvailable)) {
                // A version check starts on network return only while items is still empty.
                if (activity.items.size() < 1) {
                    activity.checkVersionUpdate();
                }
            } else if (action.equals(NotifyActions.gotoHomePage)) {
                activity.accountHandler.sendEmptyMessage(7);
            } else if (action.equals(NotifyActions.getCheckEmailValidationResult)) {
                // Result 0 posts message 3 and result 1 posts message 2. A missing extra defaults
                // to -1 and posts nothing.
                switch (intent.getIntExtra("result", -1)) {
                    case 0:
                        activity.accountHandler.sendEmptyMessage(3);
                        break;
                    case 1:
                        activity.accountHandler.sendEmptyMessage(2);
                        break;
                }
            } else if (action.equals(NotifyActions.loginFail)) {
                // The failure text travels as the message obj, where AccountHandler maps known
                // codes to texts. A missing extra gives a null obj.
                String msg = intent.getStringExtra("msg");
                Message m = activity.accountHandler.obtainMessage();
                m.what = 6;
                m.obj = msg;
                activity.accountHandler.sendMessage(m);
            } else if (action.equals(NotifyActions.loginSuccess)) {
                // Finishes whichever activity the static instance field holds, guarded against
                // null.
                if (GetAccountActivity.instance != null) {
                    GetAccountActivity.instance.finish();
                }
            } else if (action.equals(NotifyActions.registerSuccess)) {
                // The channel defaults to qq. loginType 4 reports sina and 6 reports weixin, while
                // e.g. type 5 still reports qq.
                String channel = "qq";
                switch (activity.loginType) {
                    case 4:
                        channel = "sina";
                        break;
                    case 6:
                        channel = "weixin";
                        break;
                }
                activity.reportLoginStep(channel, "3");
            } else if (NotifyActions.getCheckVersionUpdateResult.equals(action)) {
                // A missing result extra is passed on as 0.
                activity.onDialogResult(intent.getIntExtra("result", 0));
            }
        }
    }
}
