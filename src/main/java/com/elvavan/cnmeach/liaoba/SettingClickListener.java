/*
 * Opens the system settings page from the chat bar menu through the activity, then closes the menu
 * and hides the service panel.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.SystemSetting;

/**
 * Opens the SystemSetting page from the chat bar menu.
 */
class SettingClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    SettingClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page is opened before the menu and service panel are closed.
        Intent intent = new Intent(activity, SystemSetting.class);
        activity.openPage(intent);
        activity.setMenuVisible(false);
        activity.serviceLayout.setVisibility(View.GONE);
    }
}
