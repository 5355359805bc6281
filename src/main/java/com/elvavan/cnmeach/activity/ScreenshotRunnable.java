/*
 * Runnable that captures the screen's main_layout view into a bitmap and passes it to
 * ShareUtils.saveBitmap, with App.weiboShareImage as the target.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.duimianduixiang.R;

class ScreenshotRunnable implements Runnable {
    final NewFriendInfo friendInfo;

    ScreenshotRunnable(NewFriendInfo newFriendInfo) {
        this.friendInfo = newFriendInfo;
    }

    @Override
    public void run() {
        ViewBitmapCapture screenshotUtil = new ViewBitmapCapture();

        Bitmap bitmap = screenshotUtil.captureView(friendInfo, R.id.main_layout);
        // Neither the helper nor the bitmap is recycled here; ScreenshotCallback frees both when
        // the save reports.
        ShareUtils.saveBitmap(App.weiboShareImage, bitmap, new ScreenshotCallback(this, screenshotUtil, bitmap));
    }
}
