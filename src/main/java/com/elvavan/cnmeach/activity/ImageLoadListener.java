package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

/**
 * Only a completed load has an effect: it starts the second car animation for carItem. The other
 * callbacks just trace.
 */
class ImageLoadListener implements com.f.a.b.f.a_2 {
	final ChatMain chatMain;

	ImageLoadListener(ChatMain chatMain) {
		this.chatMain = chatMain;
	}

	@Override
	public void a(String imageUri, View view) {
		LogUtil.trace("onLoadingStarted");
	}

	@Override
	public void a(String imageUri, View view, com.f.a.b.a.b_2 failReason) {
		LogUtil.trace("onLoadingFailed");
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		LogUtil.trace("onLoadingComplete");
		chatMain.showCarAnim2(chatMain.carItem);
	}

	@Override
	public void b(String imageUri, View view) {
		LogUtil.trace("onLoadingCancelled");
	}

}
