/*
 * Image loading listener that logs each loading stage. Only a completed load goes further,
 * starting the second car animation on ChatMain.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final ChatMain chatMain;

	ImageLoadListener(ChatMain chatMain) {
		this.chatMain = chatMain;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		LogUtil.trace("onLoadingStarted");
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		LogUtil.trace("onLoadingFailed");
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		LogUtil.trace("onLoadingComplete");
		// The loaded bitmap is not passed on. showCarAnim2 receives whatever carItem holds at the
		// moment loading completes.
		chatMain.showCarAnim2(chatMain.carItem);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		LogUtil.trace("onLoadingCancelled");
	}

}
