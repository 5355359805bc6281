/*
 * Takes a screenshot of the main_layout view of the mission screen and saves it as a bitmap to
 * App.weiboShareImage. The ScreenshotUploadCallback gets this runnable, the capture helper and the
 * bitmap, so it can read the share type and reach the capture once the save ends.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.duimianduixiang.R;

class MissionShareRunnable implements Runnable {

    final NewMissionDetailActivity activity;
    final int type;

    MissionShareRunnable(NewMissionDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        ViewBitmapCapture viewBitmapCapture = new ViewBitmapCapture();
        Bitmap bitmap = viewBitmapCapture.captureView(activity,
                R.id.main_layout);
        ShareUtils.saveBitmap(App.weiboShareImage, bitmap,
                new ScreenshotUploadCallback(this, viewBitmapCapture, bitmap));
    }
}
