/*
 * Checkbox handler that stores the inverse of its checked state as the privacy-hidden flag on
 * App.requestQueue and saves that profile through UserPrefs on every change.
 */
package com.elvavan.cnmeach.activity;

import android.widget.CompoundButton;

import com.elvavan.cnmeach.App;

import net.dalrira.UserPrefs;

class GpsNoShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    final NewPersonInfo activity;

    GpsNoShowAgainListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked sets false and unchecked sets true.
        if (isChecked) {
            App.requestQueue.setPrivacyHidden(false);
        } else {
            App.requestQueue.setPrivacyHidden(true);
        }
        UserPrefs.saveProfile(App.requestQueue);
    }
}
