/*
 * Save callback for a captured share image: on either outcome it recycles the ViewBitmapCapture
 * and the bitmap, then signals the parent's activity saveImageHandler, with message 1 and a "type"
 * Bundle holding the parent's index on success, or empty message 2 on failure.
 */
package com.elvavan.cnmeach.branch.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.elvavan.cnmeach.newpack.util.ViewBitmapCapture;
import com.elvavan.cnmeach.share.SaveImageListener;

class ShareImageCallback implements SaveImageListener {
	final InviteFriendsScreenshotRunnable parent;
	final ViewBitmapCapture progressDialog;
	final Bitmap bitmap;

	ShareImageCallback(
			final InviteFriendsScreenshotRunnable parent,
			final ViewBitmapCapture progressDialog,
			final Bitmap bitmap) {
		this.parent = parent;
		this.progressDialog = progressDialog;
		this.bitmap = bitmap;
	}

	@Override
	public void onSaveSucceeded(String data) {
		// Both are recycled before the handler is signalled, so neither may be used after this
		// callback runs.
		progressDialog.recycle();
		bitmap.recycle();
		Bundle bundle = new Bundle();
		bundle.putInt("type",parent.index);
		Message message = new Message();
		message.setData(bundle);
		message.what = 1;
		parent.activity.saveImageHandler.sendMessage(message);
	}

	@Override
	public void onSaveFailed() {
		progressDialog.recycle();
		bitmap.recycle();
		parent.activity.saveImageHandler.sendEmptyMessage(2);
	}
}
