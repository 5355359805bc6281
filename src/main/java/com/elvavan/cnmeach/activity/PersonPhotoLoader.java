/*
 * Image-loading callback for NewPersonInfo that acts only on a finished load. It hands the bitmap
 * to a new PhotoSaveThread, so saving and the upload broadcast run off the callback thread.
 * Started, failed and cancelled loads are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

class PersonPhotoLoader implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final NewPersonInfo activity;

    PersonPhotoLoader(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        PhotoSaveThread saveThread = new PhotoSaveThread(this, loadedImage);
        saveThread.start();
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }
}
