/*
 * Opens the system settings page through the activity, then closes the chat bar menu and hides the
 * service panel.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.SystemSetting;

/**
 * Opens the SystemSetting page when the menu item is tapped.
 */
class OpenSettingClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    OpenSettingClickListener(ChatBarActivity activity) {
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
