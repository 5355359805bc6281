/*
 * Handles login outcomes for GetAccountActivity by message code. Code 4 shows loading, 5 reports a
 * time-out, 6 reports a failure, 7 opens the next screen, 8 calls completeLogin with null, and 9
 * sends the Weibo user broadcast. The failure and success cases cancel any pending 5 through
 * activity.accountHandler, the handler AccountStateReceiver posts to, so a late time-out toast
 * cannot follow a result.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import sina.WeiboBroadcaster;

class AccountHandler extends Handler {
    final GetAccountActivity activity;

    AccountHandler(GetAccountActivity getaccountactivity) {
        activity = getaccountactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                activity.showLoading();
                return;
            case 5:
                activity.hideLoading();
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_login_time_out));
                return;
            case 6:
                activity.hideLoading();
                // Drops a queued time-out so its toast cannot appear after this failure has been
                // reported.
                activity.accountHandler.removeMessages(5);
                // A failure broadcast without a msg extra gets the generic no-auth toast.
                if (msg.obj == null) {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_login_fail_no_auth));
                    return;
                }
                String index = (String) msg.obj;
                String toast = null;
                // Both forbidden codes share one text, and retryfailed and bad-protocol each map
                // to their own text. Any other code leaves toast null.
                if (!"deviceid-forbiddened".equals(index)) {
                    if ("account-forbiddened".equals(index)) {
                        toast = activity.getString(R.string.TxtLoginFailForbidened);
                    } else if ("retryfailed".equals(index)) {
                        toast = activity.getString(R.string.string_retry_auth_failed_for_5_times);
                    } else if ("bad-protocol".equals(index)) {
                        toast = activity.getString(R.string.string_servelet_no_response);
                    }
                } else {
                    toast = activity.getString(R.string.TxtLoginFailForbidened);
                }
                // A known code is shown as an error dialog. An unknown one, e.g. an obj of
                // "other", falls back to the no-auth toast.
                if (toast != null) {
                    activity.showErrorDialog(toast);
                    return;
                } else {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_login_fail_no_auth));
                    return;
                }
            case 7:
                activity.hideLoading();
                activity.accountHandler.removeMessages(5);
                // For loginType 4, message 9 is queued, so the Weibo broadcast runs later on the
                // same queue, after this case has started the next screen.
                if (activity.loginType == 4) {
                    Message message = new Message();
                    message.what = 9;
                    activity.accountHandler.sendMessage(message);
                }
                Intent intent = new Intent();
                // The guide screen is chosen only when firstRunFlag and showGuide are both true.
                // Otherwise MainActivity opens with the first extra set.
                if (!App.firstRunFlag || !App.showGuide) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(activity, MainActivity.class);
                    intent.putExtra("first", true);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(activity, GuideActivity.class);
                }
                activity.startActivityWithAnim(intent);
                activity.finish();
                // Clears the app-wide logging-in flag once the next screen has been started.
                App.loggingIn = false;
                return;
            case 8:
                activity.hideLoading();
                activity.completeLogin(null);
                return;
            case 9:
                // Reads the third-party token and uid from the activity when the message is
                // handled, not when it was queued.
                WeiboBroadcaster.getInstance().sendUserBroadcast(activity, activity.thirdPartToken, activity.thirdPartUid);
                return;
            default:
                return;
        }
    }
}
