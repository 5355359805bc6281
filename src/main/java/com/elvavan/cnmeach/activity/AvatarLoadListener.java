/*
 * Shows an image in the activity's iconBackground from image loader callbacks. A loaded bitmap is
 * converted and shown. A failed load shows a bundled fallback drawable instead. Start and cancel
 * do nothing, so a cancelled load leaves whatever image was already there.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;

/**
 * Sets backgroundView from the image callbacks; the start and cancel overrides are empty.
 */
class AvatarLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final NewPersonInfo activity;

    AvatarLoadListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // failReason is never read, so every failure gets the same fallback. The resource is
        // decoded again on each failure.
        Drawable drawable = BitmapLoader.toDrawable(BitmapFactory.decodeResource(activity.getResources(), R.drawable.baishi_bg_press));
        activity.iconBackground.setImageDrawable(drawable);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        Drawable drawable = BitmapLoader.toDrawable(loadedImage);
        activity.iconBackground.setImageDrawable(drawable);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }
}
