/*
 * Requests a verification code from BindPhoneActivity on a tap, then logs the registration
 * next-click event on every tap.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.view.View;

class BindPhoneVerificationClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneVerificationClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestVerificationCode();

        EventTracker.onEvent(activity, "REGISTE_CLICK_NEXT", null, null);
    }
}
