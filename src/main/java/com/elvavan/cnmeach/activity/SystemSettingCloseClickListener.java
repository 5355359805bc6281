/*
 * Click handler that closes the SystemSetting screen by calling finish on it, whichever view was
 * clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class SystemSettingCloseClickListener implements View.OnClickListener {
    final SystemSetting setting;

    SystemSettingCloseClickListener(SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        setting.finish();
    }
}
