/*
 * Completes a screenshot save: on success or failure it recycles the capture helper and the
 * captured bitmap, then sends 1 for success or 2 for failure to the activity's saveResultHandler.
 */
package com.elvavan.cnmeach.liaoba;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;
import com.elvavan.cnmeach.share.SaveImageListener;

class ChatBarScreenshotCallback implements SaveImageListener {
    final ChatBarScreenshotTask screenshotTask;
    final ViewBitmapCapture screenshotHelper;
    final Bitmap bitmap;

    ChatBarScreenshotCallback(ChatBarScreenshotTask task,
                              ViewBitmapCapture capture, Bitmap bitmap) {
        this.screenshotTask = task;
        this.screenshotHelper = capture;
        this.bitmap = bitmap;
    }

    @Override
    public void onSaveSucceeded(String arg0) {
        // Both objects are recycled before the result is signalled, so nothing may use the bitmap
        // after this callback runs.
        screenshotHelper.recycle();
        bitmap.recycle();
        screenshotTask.activity.saveResultHandler.sendEmptyMessage(1);
    }

    @Override
    public void onSaveFailed() {
        screenshotHelper.recycle();
        bitmap.recycle();
        screenshotTask.activity.saveResultHandler.sendEmptyMessage(2);
    }
}
