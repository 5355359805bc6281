/*
 * Tap handler for BindPhoneActivity that asks for a verification code and then logs a
 * REGISTER_CLICK_VERIFY_CODE tracking event with no extra data.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

class CreateCheckCodeViewOnClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    CreateCheckCodeViewOnClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestVerificationCode();
        // The event is logged after the request call, once on every tap.
        EventTracker.onEvent(activity, "REGISTER_CLICK_VERIFY_CODE", null, null);
    }

}
