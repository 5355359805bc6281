/*
 * Switches notifications off on the shared request queue object, saves the settings through the
 * user preferences, and then closes the menu and service panel.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import com.elvavan.cnmeach.App;

import net.dalrira.UserPrefs;

/**
 * Turns the notification setting off and saves the settings.
 */
class DisableNotifyClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    DisableNotifyClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is changed before saving, so the saved settings contain it.
        App.requestQueue.setNotificationEnabled(false);
        UserPrefs.saveSettings(App.requestQueue);
        activity.setMenuVisible(false);
        activity.serviceLayout.setVisibility(View.GONE);
    }
}
