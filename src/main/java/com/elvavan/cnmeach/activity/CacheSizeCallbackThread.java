/*
 * Background thread that measures the icon, audio and image cache directories and the combined
 * size of the setting's cachePaths. It passes both the formatted texts and the byte counts to a
 * TransferListener. Nothing runs unless FileUtils reports the SD card as mounted. The listener is
 * called on this worker thread, so any UI work in it has to go through a handler, as
 * SwornSummaryCallback does with handler9.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.ToastUtil;

import java.io.File;

class CacheSizeCallbackThread extends Thread {
    final SystemSetting setting;
    final TransferListener callback;

    CacheSizeCallbackThread(SystemSetting setting, TransferListener callback) {
        this.setting = setting;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (FileUtils.isSdCardMounted()) {
            String iconSize = "";
            String audioSize = "";
            String imageSize = "";
            String totalSize = "";
            long iconSizeVal = 0;
            long audioSizeVal = 0;
            long imageSizeVal = 0;
            long totalSizeVal = 0;
            // An exception skips the remaining measurements. Values not reached stay as empty
            // strings and 0, and the listener is still called with them.
            try {
                iconSizeVal = FileUtils.getFileSize(new File(App.icons2Dir));
                iconSize = FileUtils.formatFileSize(iconSizeVal);
                audioSizeVal = FileUtils.getFileSize(new File(App.audioDir));
                audioSize = FileUtils.formatFileSize(audioSizeVal);
                imageSizeVal = FileUtils.getFileSize(new File(App.imagesDir));
                imageSize = FileUtils.formatFileSize(imageSizeVal);
                totalSizeVal = FileUtils.calculateSize(setting.cachePaths);
                totalSize = FileUtils.formatFileSize(totalSizeVal);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.getInstance().showCustomCenterToast(e.toString());
            }
            // With a null callback the measured sizes are simply dropped.
            if (callback != null) {
                callback.onTransferUpdate(iconSize, audioSize, imageSize, totalSize,
                        iconSizeVal, audioSizeVal, imageSizeVal, totalSizeVal);
            }
        }
    }
}
