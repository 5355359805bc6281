/*
 * Starts SystemSetting via ChatMain.launch when clicked, then closes the services menu by clearing
 * its flag and hiding its layout.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击打开 {@link SystemSetting}
 */
class SystemSettingOpenListener implements View.OnClickListener {
    final ChatMain chatMain;

    SystemSettingOpenListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(this.chatMain, SystemSetting.class);
        this.chatMain.launch(mIntent);
        this.chatMain.setServicesShown(false);
        this.chatMain.servicesLayout.setVisibility(View.GONE);
    }
}
