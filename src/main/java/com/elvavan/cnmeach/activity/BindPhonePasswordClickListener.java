package com.elvavan.cnmeach.activity;

import android.view.View;

class BindPhonePasswordClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhonePasswordClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands the password field to handleFieldClick.
        BindPhoneActivity.handleFieldClick(activity, activity.passwordEdit);
        // The event is only logged when the activity is not in login mode.
        if (!activity.isLogin) {
            com.elvavan.cnmeach.util.EventStats.onEvent(activity, "REGISTE_CLICK_CREATE_PWD", null, null);
        }
    }
}
