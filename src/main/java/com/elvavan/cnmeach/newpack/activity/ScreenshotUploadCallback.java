/*
 * Save-result callback for a captured view image. On either outcome it first recycles the capturer
 * and the bitmap, then tells the owning activity's saveHandler. Success sends message 1 carrying
 * the runnable's type in a Bundle under "type", while failure sends an empty message 2, so the
 * handler tells them apart by what.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;
import com.elvavan.cnmeach.share.SaveImageListener;

class ScreenshotUploadCallback implements SaveImageListener {
    final MissionShareRunnable runnable;
    final ViewBitmapCapture capturer;
    final Bitmap bitmap;

    ScreenshotUploadCallback(MissionShareRunnable runnable, ViewBitmapCapture capturer, Bitmap bitmap) {
        this.runnable = runnable;
        this.capturer = capturer;
        this.bitmap = bitmap;
    }

    @Override
    public void onSaveSucceeded(String path) {
        capturer.recycle();
        bitmap.recycle();
        Bundle data = new Bundle();
        data.putInt("type", runnable.type);
        Message message = new Message();
        message.setData(data);
        message.what = 1;
        runnable.activity.saveHandler.sendMessage(message);
    }

    @Override
    public void onSaveFailed() {
        capturer.recycle();
        bitmap.recycle();
        runnable.activity.saveHandler.sendEmptyMessage(2);
    }
}
