/*
 * Receives image-loader callbacks and acts only on a completed load, handing the bitmap to the
 * activity's photoBitmap field.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Keeps the downloaded entrance-effect picture of the home page; showEntranceEffect plays it.
 */
class EffectImageLoadListener implements ImageLoadingListener {
	final NewPersonInfo activity;

	EffectImageLoadListener(NewPersonInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	/**
	 * A failed load leaves photoBitmap as it was, so an earlier picture, or none, stays in place.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Each completed load replaces the previous bitmap.
		activity.photoBitmap = loadedImage;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
