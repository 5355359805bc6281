/*
 * Image loading listener for the welcome screen. A failed or cancelled load calls resumeNavigation
 * right away. A successful load stores the bitmap in App.sharedBitmap and queues message 4 on the
 * activity's delayHandler 3000 ms later.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.App;

class WelcomeImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final WelcomeActivity activity;

    WelcomeImageListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
        this.activity.resumeNavigation();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The bitmap is stored before the delayed message is queued, so it is in place when
        // message 4 is handled.
        App.sharedBitmap = bitmap;
        this.activity.delayHandler.sendEmptyMessageDelayed(4, 3000L);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        this.activity.resumeNavigation();
    }
}
