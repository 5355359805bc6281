/*
 * Forwards each focus change of the password view to BindPhoneActivity.callUpdateNextButton,
 * together with the owning activity and whether the view has just gained focus.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class PasswordFocusChangeListener implements View.OnFocusChangeListener {
    final BindPhoneActivity activity;

    PasswordFocusChangeListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        BindPhoneActivity.callUpdateNextButton(activity, hasFocus);
    }
}
