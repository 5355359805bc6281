/*
 * Adapter selection callback that stores the chosen DeleteCacheAdapter as the setting's
 * cacheDialog, then starts the clean thread with the setting's cleanCallback.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.view.dialog.DeleteCacheAdapter;
import com.elvavan.cnmeach.newpack.view.dialog.OnAdapterItemSelectListener;

class ViewSelectListener implements OnAdapterItemSelectListener {
    final SystemSetting setting;

    ViewSelectListener(SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onAdapterSelected(DeleteCacheAdapter adapter) {
        // The adapter is stored first so it is already in place when runCleanThread starts.
        setting.cacheDialog = adapter;
        setting.runCleanThread(setting.cleanCallback);
    }
}
