/*
 * On tap, asks PageLogin to request a verification code using verificationEdit, then records a
 * REGISTER_CLICK_VERIFY_CODE event through EventTracker.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

class VerifyCodeClickListener2 implements View.OnClickListener {
    final PageLogin loginActivity;

    VerifyCodeClickListener2(PageLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        PageLogin.requestVerifyCode(loginActivity, loginActivity.verificationEdit);
        EventTracker.onEvent(loginActivity, "REGISTER_CLICK_VERIFY_CODE", null, null);
    }
}
