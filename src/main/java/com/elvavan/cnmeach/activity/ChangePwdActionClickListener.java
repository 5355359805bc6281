/*
 * Click handler that forwards the tap to ChanagePwd.openForgotPassword.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ChangePwdActionClickListener implements View.OnClickListener {
    final ChanagePwd pwd;

    ChangePwdActionClickListener(ChanagePwd pwd) {
        this.pwd = pwd;
    }

    @Override
    public void onClick(View v) {
        pwd.openForgotPassword();
    }
}
