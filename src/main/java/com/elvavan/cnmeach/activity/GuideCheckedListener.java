/*
 * Saves the guide checkbox state. Each change is set as the guide option on the shared
 * App.requestQueue profile, and that profile is then passed to UserPrefs.saveProfile.
 */
package com.elvavan.cnmeach.activity;

import android.widget.CompoundButton;

import com.elvavan.cnmeach.App;
import net.dalrira.UserPrefs;

class GuideCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final GuideActivity activity;

    GuideCheckedListener(GuideActivity guideactivity) {
        activity = guideactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        App.requestQueue.setGuideOption(isChecked);
        UserPrefs.saveProfile(App.requestQueue);
    }
}
