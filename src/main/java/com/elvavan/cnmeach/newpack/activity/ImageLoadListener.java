/*
 * Drives the fragment's progress bar around an image load: shown when loading starts, hidden on
 * failure or completion. After a successful load it also calls update() on the fragment's
 * ImageAttacher.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载时显示和隐藏加载进度
 */
class ImageLoadListener extends SimpleImageLoadingListener {

	final PhotoDetailFragment fragment;

	ImageLoadListener(PhotoDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		switch (failReason.getType()) {
			case IO_ERROR:
				break;
			case DECODING_ERROR:
				break;
			case NETWORK_DENIED:
				break;
			case OUT_OF_MEMORY:
				break;
			case UNKNOWN:
				break;
		}
		fragment.loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		fragment.loadingBar.setVisibility(View.GONE);
		// Needs the attacher built in onCreateView, which runs before the load is started.
		fragment.photoViewAttacher.update();
	}
}
