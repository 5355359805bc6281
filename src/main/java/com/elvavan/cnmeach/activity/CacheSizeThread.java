/*
 * Worker thread that totals the size of the setting's cachePaths and reports it to the setting's
 * handler9. Nothing is sent when FileUtils reports no mounted SD card. When the total is above
 * zero, the formatted size is appended to progressText in parentheses, for example "(2 MB)".
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.ToastUtil;

import java.io.File;

class CacheSizeThread extends Thread {
    final SystemSetting setting;

    CacheSizeThread(SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public void run() {
        if (FileUtils.isSdCardMounted()) {
            boolean hasCache = false;
            String formattedSize = "";
            long totalSize = 0;
            try {
                long size = FileUtils.getFileSize(new File(App.icons2Dir));
                FileUtils.formatFileSize(size);
                size = FileUtils.getFileSize(new File(App.audioDir));
                FileUtils.formatFileSize(size);
                size = FileUtils.getFileSize(new File(App.imagesDir));
                FileUtils.formatFileSize(size);
                totalSize = FileUtils.calculateSize(setting.cachePaths);
                formattedSize = FileUtils.formatFileSize(totalSize);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.getInstance().showCustomCenterToast(e.toString());
            }
            // A failure while measuring leaves totalSize at 0. The message then reports no cache,
            // progressText is left unchanged and arg2 is 0.
            if (totalSize > 0) {
                setting.progressText += "(" + formattedSize + ")";
                hasCache = true;
            }
            // arg1 = 2 marks a total-size result for handler9. arg2 carries whether any cache
            // exists, and obj carries the full progress text.
            Message msg = setting.handler9.obtainMessage();
            msg.arg1 = 2;
            msg.arg2 = hasCache ? 1 : 0;
            msg.obj = setting.progressText;
            setting.handler9.sendMessage(msg);
        }
    }
}
