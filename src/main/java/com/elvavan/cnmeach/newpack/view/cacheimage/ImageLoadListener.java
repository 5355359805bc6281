package com.elvavan.cnmeach.newpack.view.cacheimage;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Listener of NetworkedCacheableImageView. It is the image loader's listener, with the finished
 * image also reported as onImageReady: an implementer overrides either onLoadingComplete or
 * onImageReady.
 */
public interface ImageLoadListener extends ImageLoadingListener {

    default void onImageReady(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        onImageReady(imageUri, view, loadedImage);
    }
}
