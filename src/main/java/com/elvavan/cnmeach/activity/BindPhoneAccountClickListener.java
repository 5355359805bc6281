/*
 * On a tap, BindPhoneActivity resets its account edit text. Only when the user is not in login
 * mode is the registration email-click event logged.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.view.View;

class BindPhoneAccountClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneAccountClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BindPhoneActivity.callResetEditText(activity, activity.accountEdit);
        if (!activity.isLogin) {
            EventTracker.onEvent(activity, "REGISTE_CLICK_EMAIL", null, null);
        }
    }
}
