package com.elvavan.cnmeach.activity;

import android.view.View;

class BindPhoneRegisteClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneRegisteClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The code request runs first; the analytics event is logged after it.
        activity.requestVerificationCode();

        com.elvavan.cnmeach.util.EventStats.onEvent(activity, "REGISTE_CLICK_NEXT", null, null);
    }
}
