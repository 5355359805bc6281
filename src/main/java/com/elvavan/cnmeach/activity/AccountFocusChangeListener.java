/*
 * Forwards focus changes on the view it is set on to BindPhoneActivity's static callAutoSendEmail
 * helper, passing whether that view gained or lost focus.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class AccountFocusChangeListener implements View.OnFocusChangeListener {
    final BindPhoneActivity activity;

    AccountFocusChangeListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        BindPhoneActivity.callAutoSendEmail(activity, hasFocus);
    }
}
