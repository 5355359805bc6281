/*
 * Runnable that captures the main_layout view of NewPersonInfo as a bitmap and saves it to
 * App.weiboShareImage through ShareUtils. It hands the capture helper and the bitmap to
 * ScreenshotUploadCallback, which releases both and reports the result.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.duimianduixiang.R;

class ScreenshotTask implements Runnable {
    final NewPersonInfo activity;

    ScreenshotTask(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewBitmapCapture helper = new ViewBitmapCapture();
        Bitmap bitmap = helper.captureView(activity, R.id.main_layout);
        ShareUtils.saveBitmap(App.weiboShareImage, bitmap, new ScreenshotUploadCallback(this, helper, bitmap));
    }
}
