/*
 * Shows the generic login-failure toast; LoginRetryCallback posts it through runOnUiThread so the
 * toast is shown on the UI thread.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class LoginFailToastRunnable implements Runnable {
    final LoginRetryCallback retryCallback;

    LoginFailToastRunnable(LoginRetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    @Override
    public void run() {
        ToastUtil.getInstance().showCenterToast(retryCallback.loginActivity.getString(R.string.string_login_fail_no_auth));
    }
}
