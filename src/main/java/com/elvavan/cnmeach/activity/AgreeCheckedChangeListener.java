/*
 * Keeps the bind-phone agreement checkbox's icon in step with the checked state it receives. A
 * checked state sets the box checked with log_icon_ok, and an unchecked state sets
 * log_icon_ok_press and clears the box.
 */
package com.elvavan.cnmeach.activity;

import android.widget.CompoundButton;

import com.elvavan.duimianduixiang.R;

class AgreeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BindPhoneActivity activity;

    AgreeCheckedChangeListener(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.agreeCheckBox.setChecked(true);
            activity.agreeCheckBox.setButtonDrawable(R.drawable.log_icon_ok);
        } else {
            activity.agreeCheckBox.setButtonDrawable(R.drawable.log_icon_ok_press);
            activity.agreeCheckBox.setChecked(false);
        }
    }

}
