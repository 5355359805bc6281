/*
 * Save callback for ShareSaveThread. It clears the activity's exporting flag and reports the
 * result to the activity's handler.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.share.SaveImageListener;

class ShareSaveCallback implements SaveImageListener {
	final ShareSaveThread	owner;

	ShareSaveCallback(ShareSaveThread owner) {

		this.owner = owner;
	}

	@Override
	public void onSaveSucceeded(String path) {

		owner.activity.exporting = false;

		// The saved file is passed to startBackgroundSend only when saveToGallery is set, named
		// meach_ plus the current milliseconds.
		if (owner.saveToGallery)
			SystemServiceUtil.startBackgroundSend(owner.activity, path,
					"meach_" + System.currentTimeMillis());

		Message msg = owner.activity.handler.obtainMessage(1);
		msg.arg1 = 0;

		if (owner.finishAfterSave) {
			// Message 3 is queued before message 1, so sharing starts first. arg1 1 then keeps the
			// activity from finishing.
			owner.activity.handler.sendEmptyMessage(3);
			msg.arg1 = 1;
		}

		owner.activity.handler.sendMessage(msg);
	}

	@Override
	public void onSaveFailed() {

		owner.activity.exporting = false;
		owner.activity.hideLoading();
		owner.activity.handler.sendEmptyMessage(2);
	}
}
