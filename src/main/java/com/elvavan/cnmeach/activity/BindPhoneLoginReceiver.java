/*
 * Routes login and verification broadcasts for BindPhoneActivity. Navigation, email-check and
 * login-failure results become messages on its handler, while verification images and
 * verification-check results update the screen directly. On a check code of 200, the typed account
 * and password are stored on the current account and the profile-entry screen opens; any other
 * code shows the desc text. Each check result is reported through reportLoginStep, as step 13 or
 * 12.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;

import net.dalrira.NotifyActions;

class BindPhoneLoginReceiver extends BroadcastReceiver {
    final BindPhoneActivity activity;

    BindPhoneLoginReceiver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            Message authResult;
            if (action.equals(NotifyActions.gotoHomePage)) {
                activity.handler.sendEmptyMessage(7);
            } else if (action.equals(NotifyActions.getCheckEmailValidationResult)) {
                // Result 0 posts message 3 and result 1 posts message 2. A missing extra is -1 and
                // posts nothing.
                switch (intent.getIntExtra("result", -1)) {
                    case 0:
                        activity.handler.sendEmptyMessage(3);
                        break;
                    case 1:
                        activity.handler.sendEmptyMessage(2);
                        break;
                }
            } else if (action.equals(NotifyActions.loginFail)) {
                String error = intent.getStringExtra("msg");
                authResult = activity.handler.obtainMessage();
                authResult.what = 6;
                // The failure text travels as obj. A missing msg extra sends a null obj.
                authResult.obj = error;
                activity.handler.sendMessage(authResult);
            } else if (action.equals(NotifyActions.notifyGetVerificationResult)) {
                // Only a result of 0, which is also the default when the extra is missing, reads
                // the bitmap. The icon keeps its old image when bit is absent.
                if (intent.getIntExtra("result", 0) == 0) {
                    activity.verificationBitmap = intent.getParcelableExtra("bit");
                    if (activity.verificationBitmap != null) {
                        activity.verificationIcon.setImageBitmap(activity.verificationBitmap);
                    } else {
                        activity.verificationBitmap = null;
                    }
                }
            } else if (action.equals(NotifyActions.notifyCheckVerificationResult)) {
                // Loading is hidden before the code is checked, for success and failure alike.
                activity.hideLoading();
                if (intent.getIntExtra("code", 0) == 200) {
                    App.currentAccount.setAccount(activity.accountEdit.getText().toString().trim());
                    App.currentAccount.setPassword(activity.passwordEdit.getText().toString().trim());
                    Intent partInfoIntent = new Intent();
                    partInfoIntent.putExtra("third_part_type", 1);
                    // The invite code is taken from checkCodeInput as it stands when the result
                    // arrives.
                    partInfoIntent.putExtra("inviteCode",activity.checkCodeInput);
                    partInfoIntent.setClass(activity, EnterPersonInfoActivity.class);
                    activity.startActivityWithAnim(partInfoIntent);
                    // Registration is marked as no longer in progress once the profile screen is
                    // started.
                    App.isRegistering = false;
                    activity.reportLoginStep("email", "13");
                } else {
                    String verifyErrorMsg = intent.getStringExtra("desc");
                    ToastUtil.getInstance().showCenterToast(verifyErrorMsg);
                    activity.reportLoginStep("email", "12");
                }
            } else if (action.equals(NotifyActions.loginSuccess) && GetAccountActivity.instance != null) {
                GetAccountActivity.instance.finish();
            }
        }
    }

}
