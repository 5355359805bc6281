/*
 * Passes the Tencent SDK's UI callbacks to the owner's QzoneLoginCallback. Errors pass on their
 * code and detail, completions pass the result, and cancels are ignored.
 */
package com.elvavan.cnmeach.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QzoneUiListener implements IUiListener {

	final QzoneShareTask task;

	QzoneUiListener(QzoneShareTask qzoneShareTask) {
		task = qzoneShareTask;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onError(UiError msg) {
		task.owner.callbackListener.onError(msg.errorCode, msg.errorDetail);
	}

	@Override
	public void onComplete(Object result) {
		// Throws ClassCastException if the SDK returns anything other than a JSONObject.
		task.owner.callbackListener.onComplete((JSONObject) result, null);
	}
}
