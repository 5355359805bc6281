/*
 * Submit handler for the password change. It logs an EDIT_PASSWORD analytics event, then calls
 * submitPwdChange.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.view.View;

class ChangePwdSubmitClickListener implements View.OnClickListener {
    final ChanagePwd pwd;

    ChangePwdSubmitClickListener(ChanagePwd pwd) {
        this.pwd = pwd;
    }

    @Override
    public void onClick(View v) {
        // The event is recorded before submission, so it is logged whether or not the change
        // succeeds.
        EventTracker.onEvent(pwd, "EDIT_PASSWORD",
                new String[]{"动作"}, new String[]{"提交"});
        pwd.submitPwdChange();
    }
}
