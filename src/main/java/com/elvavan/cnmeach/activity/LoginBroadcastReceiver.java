/*
 * Routes login and registration broadcasts to the login screen. Most actions become LoginHandler
 * messages (7 after login, 2 or 3 for the email check, 6 with the failure reason), so that screen
 * changes happen in one switch. The verification image and verification check results update the
 * activity directly, and a login success closes the GetAccountActivity instance if one is open.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;

import net.dalrira.NotifyActions;

class LoginBroadcastReceiver extends BroadcastReceiver {
    final PageLogin loginActivity;

    LoginBroadcastReceiver(PageLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // Broadcasts without an action are ignored.
        if (action != null) {

            if (action.equals(NotifyActions.gotoHomePage)) {
                loginActivity.timerHandler.sendEmptyMessage(7);
            } else if (action.equals(NotifyActions.getCheckEmailValidationResult)) {
                // A missing result reads as -1 and falls to the default branch, so nothing is
                // sent; 0 posts the rejected-address message 3 and 1 posts message 2, which
                // enables Next.
                int email_va = intent.getIntExtra("result", -1);
                switch (email_va) {
                    case 0:
                        loginActivity.timerHandler.sendEmptyMessage(3);
                        break;
                    case 1:
                        loginActivity.timerHandler.sendEmptyMessage(2);
                        break;
                    default:
                        break;
                }
            } else if (action.equals(NotifyActions.loginFail)) {
                String obj = intent.getStringExtra("msg");

                // obtainMessage takes a pooled Message bound to this handler; the raw "msg" extra,
                // possibly null, travels as obj and LoginHandler picks the text from it.
                Message msg = loginActivity.timerHandler.obtainMessage();
                msg.what = 6;
                msg.obj = obj;
                loginActivity.timerHandler.sendMessage(msg);
            } else if (action.equals(NotifyActions.notifyGetVerificationResult)) {
                int result = intent.getIntExtra("result", 0);
                // Only result 0, which is also the default when the extra is missing, stores the
                // image; a null bitmap leaves the icon unchanged.
                if (result == 0) {
                    loginActivity.checkCodeBitmap = (Bitmap) intent.getParcelableExtra("bit");
                    if (loginActivity.checkCodeBitmap != null) {
                        loginActivity.verificationIcon.setImageBitmap(loginActivity.checkCodeBitmap);
                    } else {
                        loginActivity.checkCodeBitmap = null;
                    }
                }
            } else if (action.equals(NotifyActions.notifyCheckVerificationResult)) {
                loginActivity.hideLoading();
                int code = intent.getIntExtra("code", 0);
                // Code 200 saves the trimmed account and new password in the session and opens
                // EnterPersonInfoActivity with third_part_type 1 and countryName under
                // "inviteCode"; any other code toasts the "desc" extra. Both paths log an "email"
                // event.
                if (code == 200) {
                    App.Session.setAccount(loginActivity.accountEdit.getText().toString().trim());
                    App.Session.setPassword(loginActivity.newPwdEdit.getText().toString().trim());
                    Intent data = new Intent();
                    data.putExtra("third_part_type", 1);
                    data.putExtra("inviteCode", loginActivity.countryName);
                    data.setClass(loginActivity, EnterPersonInfoActivity.class);
                    loginActivity.startActivityWithAnim(data);
                    App.isRegistering = false;
                    loginActivity.logEvent("email", "13");
                } else {
                    String desc = intent.getStringExtra("desc");
                    ToastUtil.getInstance().showCenterToast(desc);
                    loginActivity.logEvent("email", "12");
                }
            } else if (action.equals(NotifyActions.loginSuccess)) {
                if (GetAccountActivity.instance != null) {
                    GetAccountActivity.instance.finish();
                }
            }

        }
    }
}
