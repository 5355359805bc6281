/*
 * Saves a "don't show again" checkbox: checking it turns notifications off on App.requestQueue and
 * unchecking turns them back on.
 */
package com.elvavan.cnmeach.activity;

import android.widget.CompoundButton;

import com.elvavan.cnmeach.App;

import net.dalrira.UserPrefs;

class CacheNoShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    final NewPersonInfo activity;

    CacheNoShowAgainListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            App.requestQueue.setNotifyEnabled(false);
        } else {
            App.requestQueue.setNotifyEnabled(true);
        }
        // The profile is saved on every change in either direction, so the stored setting always
        // follows the checkbox.
        UserPrefs.saveProfile(App.requestQueue);
    }
}
