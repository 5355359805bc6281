/*
 * Copies a check box's state into the activity's autoLogin flag each time the box changes.
 */
package com.elvavan.cnmeach.activity;

import android.widget.CompoundButton;

class PersonInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final EnterPersonInfoActivity activity;

    PersonInfoCheckedListener(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.autoLogin = isChecked;
    }
}
