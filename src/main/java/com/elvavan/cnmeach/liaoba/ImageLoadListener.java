/*
 * Image loading listener for Universal Image Loader. For each of the four loading events it only
 * writes a trace log entry naming the event. The image URI, the target view, the loaded bitmap and
 * the failure reason are not used.
 */
package com.elvavan.cnmeach.liaoba;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

    final ChatBarActivity activity;

    ImageLoadListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        LogUtil.trace("onLoadingStarted");
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The failure reason is not logged, so the trace shows only that a load failed and not
        // why.
        LogUtil.trace("onLoadingFailed");
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        LogUtil.trace("onLoadingComplete");
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        LogUtil.trace("onLoadingCancelled");
    }

}
