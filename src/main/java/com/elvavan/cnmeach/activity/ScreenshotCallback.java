/*
 * Save listener created by ScreenshotRunnable for one capture. It holds the capture helper and
 * bitmap from that run and reports success as message 1 and failure as message 2.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;
import com.elvavan.cnmeach.share.SaveImageListener;

/**
 * Frees the capture resources on both outcomes, then reports to the activity's saveResultHandler.
 */
class ScreenshotCallback implements SaveImageListener {
    final ScreenshotRunnable parentTask;
    final ViewBitmapCapture screenshotUtil;
    final Bitmap bitmap;

    ScreenshotCallback(ScreenshotRunnable screenshotRunnable, ViewBitmapCapture screenshotUtil, Bitmap bitmap) {
        this.parentTask = screenshotRunnable;
        this.screenshotUtil = screenshotUtil;
        this.bitmap = bitmap;
    }

    @Override
    public void onSaveSucceeded(String filePath) {
        // Once saveBitmap reports back, the bitmap is recycled, so it must not be drawn or reused
        // afterwards; the file path argument is not used.
        screenshotUtil.recycle();
        bitmap.recycle();
        parentTask.friendInfo.saveResultHandler.sendEmptyMessage(1);
    }

    @Override
    public void onSaveFailed() {
        screenshotUtil.recycle();
        bitmap.recycle();
        parentTask.friendInfo.saveResultHandler.sendEmptyMessage(2);
    }
}
