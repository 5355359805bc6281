/*
 * Click handler that closes the ChanagePwd activity by calling its finish.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ChangePwdCloseClickListener implements View.OnClickListener {
    final ChanagePwd pwd;

    ChangePwdCloseClickListener(ChanagePwd pwd) {
        this.pwd = pwd;
    }

    @Override
    public void onClick(View v) {
        pwd.finish();
    }
}
