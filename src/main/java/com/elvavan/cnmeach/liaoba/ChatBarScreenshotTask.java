/*
 * Captures the chat bar's main_layout as a bitmap and saves it to App.weiboShareImage, reporting
 * the outcome through ChatBarScreenshotCallback.
 */
package com.elvavan.cnmeach.liaoba;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.duimianduixiang.R;

class ChatBarScreenshotTask implements Runnable {
    final ChatBarActivity activity;

    ChatBarScreenshotTask(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ViewBitmapCapture screenshotHelper = new ViewBitmapCapture();
        final Bitmap bitmap = screenshotHelper.captureView(activity,
                R.id.main_layout);
        // The helper and the bitmap pass to the callback, which recycles both when the save
        // finishes, so this task must not recycle them itself.
        ShareUtils.saveBitmap(App.weiboShareImage, bitmap,
                new ChatBarScreenshotCallback(this, screenshotHelper, bitmap));
    }
}
