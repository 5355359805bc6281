/*
 * TransferListener that copies measured cache sizes into the setting's first three cacheItems and
 * then notifies handler9.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;

import net.dalrira.CacheInfo;

class SwornSummaryCallback implements TransferListener {
    final SystemSetting setting;

    SwornSummaryCallback(SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onTransferUpdate(String iconsText, String audiosText, String imagesText, String totalText,
                                  long iconsSize, long audiosSize, long imagesSize, long totalSize) {
        // Slot order is fixed and differs from the argument order: index 0 gets icons, 1 gets
        // images and 2 gets audio. cacheItems must therefore hold at least three CacheInfo entries
        // in that order. Clearing the counting flag lets CacheItemClickListener accept deletes for
        // these items.
        CacheInfo item = (CacheInfo) setting.cacheItems.get(0);
        item.setSizeText(iconsText);
        item.setSize(iconsSize);
        item.setCounting(false);
        item = (CacheInfo) setting.cacheItems.get(1);
        item.setSizeText(imagesText);
        item.setSize(imagesSize);
        item.setCounting(false);
        item = (CacheInfo) setting.cacheItems.get(2);
        item.setSizeText(audiosText);
        item.setSize(audiosSize);
        item.setCounting(false);
        for (int i = 0; i < setting.cacheItems.size(); i++) {
        }
        Message msg = setting.handler9.obtainMessage();
        // arg1 = 4 tells handler9 the per-item sizes were updated.
        msg.arg1 = 4;
        setting.handler9.sendMessage(msg);
    }
}
