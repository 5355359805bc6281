/*
 * Forwards focus changes of the view it is set on to BindPhoneActivity's static
 * callRefreshNextButton helper, passing whether that view now has focus.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class BindPhoneVerificationFocusListener implements View.OnFocusChangeListener {
    final BindPhoneActivity activity;

    BindPhoneVerificationFocusListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        BindPhoneActivity.callRefreshNextButton(activity, hasFocus);
    }
}
