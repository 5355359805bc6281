/*
 * LoginAuthCallback posts this runnable so the login-failure toast is shown on the UI thread,
 * reading its text through the owner's activity.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ShowLoginFailToast implements Runnable {
    final LoginAuthCallback owner;
    ShowLoginFailToast(LoginAuthCallback loginAuthCallback) {
        this.owner = loginAuthCallback;
    }

    @Override
    public void run() {
        ToastUtil.getInstance().showCenterToast(this.owner.activity.getString(R.string.string_login_fail_no_auth));
    }
}
