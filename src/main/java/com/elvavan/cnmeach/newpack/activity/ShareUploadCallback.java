/*
 * Save callback for ShareUploadThread. It clears exporting, hides loading and posts the result to
 * the activity's handler.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.share.SaveImageListener;

class ShareUploadCallback implements SaveImageListener {
	final ShareUploadThread	owner;

	ShareUploadCallback(ShareUploadThread owner) {

		this.owner = owner;
	}

	@Override
	public void onSaveSucceeded(String path) {

		owner.activity.exporting = false;
		owner.activity.hideLoading();

		// arg1 0 makes the handler close the screen after the toast. The saved file is then always
		// passed to startBackgroundSend with a meach_ timestamp name.
		Message msg = owner.activity.handler.obtainMessage(1);
		msg.arg1 = 0;
		owner.activity.handler.sendMessage(msg);

		SystemServiceUtil.startBackgroundSend(owner.activity, path, "meach_"
				+ System.currentTimeMillis());
	}

	@Override
	public void onSaveFailed() {

		owner.activity.exporting = false;
		owner.activity.hideLoading();
		owner.activity.handler.sendEmptyMessage(2);
	}
}
