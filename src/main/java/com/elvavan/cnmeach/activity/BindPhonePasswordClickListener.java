/*
 * On a tap, BindPhoneActivity resets its password edit text. Only outside login mode is the
 * create-password registration event logged.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.view.View;

class BindPhonePasswordClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhonePasswordClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BindPhoneActivity.callResetEditText(activity, activity.passwordEdit);
        if (!activity.isLogin) {
            EventTracker.onEvent(activity, "REGISTE_CLICK_CREATE_PWD", null, null);
        }
    }
}
