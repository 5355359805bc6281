/*
 * Main-thread dispatcher for the password screens' results. ChangePwdSmsReceiver posts codes 2, 3,
 * 6 and 7. Codes 1 and 5 report binding and password-change timeouts. Codes 0 and 4 only make the
 * loading indicator non-cancelable.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ChangePwdHandler extends Handler {
    final ChanagePwd pwd;

    ChangePwdHandler(ChanagePwd pwd) {
        this.pwd = pwd;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every result and timeout case hides the loading indicator before showing its toast.
        switch (msg.what) {
            case 0:
                pwd.setLoadingCancelable(false);
                break;
            case 1:
                pwd.hideLoading();
                ToastUtil.getInstance().showCenterToast(pwd.getString(R.string.string_bind_user_timetout_tips));
                break;
            case 2:
                pwd.hideLoading();
                ToastUtil.getInstance().showCenterToast(pwd.getString(R.string.string_bind_user_success_tips));
                // Removing any queued code 1 stops a timeout toast from following a result that
                // has already arrived.
                pwd.timeoutHandler.removeMessages(1);
                pwd.finish();
                break;
            case 3:
                pwd.hideLoading();
                ToastUtil.getInstance().showCenterToast(pwd.getString(R.string.string_bind_user_repeat_tips));
                pwd.timeoutHandler.removeMessages(1);
                break;
            case 4:
                pwd.setLoadingCancelable(false);
                break;
            case 5:
                pwd.hideLoading();
                ToastUtil.getInstance().showCenterToast(pwd.getString(R.string.string_change_pwd_timeout));
                break;
            case 6:
                pwd.hideLoading();
                ToastUtil.getInstance().showCenterToast(pwd.getString(R.string.string_change_pwd_change_success));
                // This global flag is set only on success and is never cleared here.
                App.passwordChanged = true;
                // Codes 6 and 7 cancel the pending change-password timeout, code 5, just as 2 and
                // 3 cancel code 1.
                pwd.timeoutHandler.removeMessages(5);
                pwd.finish();
                break;
            case 7:
                pwd.hideLoading();
                ToastUtil.getInstance().showCenterToast(pwd.getString(R.string.string_change_pwd_new_pwd_wrong));
                pwd.timeoutHandler.removeMessages(5);
                break;
        }
    }
}
