/*
 * Keeps the login screen's agreement checkbox icon in step with its checked state by swapping
 * between two drawables on each change.
 */
package com.elvavan.cnmeach.activity;

import android.widget.CompoundButton;

import com.elvavan.duimianduixiang.R;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PageLogin loginActivity;

    AgreementCheckListener(PageLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Setting the state it already has does not fire this listener again, because
            // CompoundButton only notifies on a real change.
            loginActivity.agreeCheckBox.setChecked(true);
            loginActivity.agreeCheckBox.setButtonDrawable(R.drawable.log_icon_ok);
        } else {
            loginActivity.agreeCheckBox.setButtonDrawable(R.drawable.log_icon_ok_press);
            loginActivity.agreeCheckBox.setChecked(false);
        }
    }
}
