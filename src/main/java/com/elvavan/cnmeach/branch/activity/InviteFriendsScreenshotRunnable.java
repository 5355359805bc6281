/*
 * Captures the view with id main_layout as a bitmap and saves it to App.weiboShareImage through
 * ShareUtils.saveBitmap. It hands a ShareImageCallback this runnable, the capture helper and the
 * bitmap for follow-up work; the callback can read the stored index from the runnable.
 */
package com.elvavan.cnmeach.branch.activity;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.duimianduixiang.R;

class InviteFriendsScreenshotRunnable implements Runnable {
	final InviteFriendsActivity activity;
	final int index;

	InviteFriendsScreenshotRunnable(InviteFriendsActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void run() {
		ViewBitmapCapture bitmapUtil = new ViewBitmapCapture();
		Bitmap img = bitmapUtil.captureView(activity, R.id.main_layout);
		ShareUtils.saveBitmap(App.weiboShareImage, img, new ShareImageCallback(this, bitmapUtil, img));
	}
}
