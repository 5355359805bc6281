/*
 * Opens SystemSetting through ChatMain.launch, then closes the services menu by clearing its shown
 * flag and setting its layout to GONE.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

class SettingsMenuClickListener implements View.OnClickListener {
    final ChatMain chatMain;

    SettingsMenuClickListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(this.chatMain, SystemSetting.class);
        this.chatMain.launch(mIntent);
        this.chatMain.setServicesShown(false);
        this.chatMain.servicesLayout.setVisibility(View.GONE);
    }
}
