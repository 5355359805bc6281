/*
 * Switches sound off on the shared request queue object, saves the settings through the user
 * preferences, and then closes the menu and service panel.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import com.elvavan.cnmeach.App;

import net.dalrira.UserPrefs;

/**
 * Turns the sound setting off and saves the settings.
 */
class DisableSoundClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    DisableSoundClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is changed before saving, so the saved settings contain it.
        App.requestQueue.setSoundEnabled(false);
        UserPrefs.saveSettings(App.requestQueue);
        activity.setMenuVisible(false);
        activity.serviceLayout.setVisibility(View.GONE);
    }
}
