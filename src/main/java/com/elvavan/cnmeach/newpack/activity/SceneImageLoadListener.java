/*
 * Listens to Universal Image Loader events for a scene image and logs each stage. Only completion
 * has a further effect: when the activity is not already downloading, it registers the activity's
 * action receiver. Failures and cancellations are only logged.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SceneImageLoadListener implements ImageLoadingListener {

    final ChatSceneActivity chatActivity;

    SceneImageLoadListener(ChatSceneActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUrl, View view) {
        LogUtil.trace("onLoadingStarted");
    }

    @Override
    public void onLoadingFailed(String imageUrl, View view, FailReason failReason) {
        LogUtil.trace("onLoadingFailed");
    }

    @Override
    public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
        LogUtil.trace("onLoadingComplete");
        if (!chatActivity.downloading) {
            chatActivity.registerActionReceiver();
        }
    }

    @Override
    public void onLoadingCancelled(String imageUrl, View view) {
        LogUtil.trace("onLoadingCancelled");
    }
}
