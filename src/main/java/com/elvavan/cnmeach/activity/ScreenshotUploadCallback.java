/*
 * Receives the outcome of saving the screenshot from ScreenshotTask. Both outcomes recycle the
 * capture helper and the bitmap, then send an empty message to NewPersonInfo's saveHandler: what 1
 * on success, 2 on failure. The key passed on success is not forwarded.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;

class ScreenshotUploadCallback implements com.elvavan.cnmeach.share.SaveImageListener {
    final Bitmap bitmap;
    final ViewBitmapCapture helper;
    final ScreenshotTask task;

    ScreenshotUploadCallback(ScreenshotTask task, ViewBitmapCapture helper, Bitmap bitmap) {
        this.task = task;
        this.helper = helper;
        this.bitmap = bitmap;
    }

    @Override
    public void onSaveSucceeded(String key) {
        helper.recycle();
        bitmap.recycle();
        task.activity.saveHandler.sendEmptyMessage(1);
    }

    @Override
    public void onSaveFailed() {
        helper.recycle();
        bitmap.recycle();
        task.activity.saveHandler.sendEmptyMessage(2);
    }
}
