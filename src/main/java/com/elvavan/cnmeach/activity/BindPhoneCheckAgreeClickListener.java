/*
 * Flips the agreement flag on BindPhoneActivity and swaps the check image to match it.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class BindPhoneCheckAgreeClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneCheckAgreeClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.agreeChecked = !activity.agreeChecked;
        // The yellow drawable marks the checked state and the plain one the unchecked state. Each
        // tap flips the flag and the image together.
        int drawableId = activity.agreeChecked ? R.drawable.login_okmap_yellow : R.drawable.login_okmap;
        activity.checkAgreeImage.setBackgroundResource(drawableId);
    }
}
