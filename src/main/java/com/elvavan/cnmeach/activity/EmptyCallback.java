package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.CleanCallback;

/**
 * Clean callback that does nothing when cleaning finishes.
 */
class EmptyCallback implements CleanCallback {
    final SystemSetting setting;

    EmptyCallback(SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onCleanFinished() {
    }
}
