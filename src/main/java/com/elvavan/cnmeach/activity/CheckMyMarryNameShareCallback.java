/*
 * Sends a divorce request from CheckMyMarryHomeActivity when a SignalListener fires, passing
 * marryInfo's hometown value as the first argument to requestDivorce.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class CheckMyMarryNameShareCallback implements SignalListener {
	final CheckMyMarryHomeActivity activity;

	CheckMyMarryNameShareCallback(CheckMyMarryHomeActivity checkMyMarryHomeActivity) {
		this.activity = checkMyMarryHomeActivity;
	}

	@Override
	public void onSignal() {
		// Same hometown check as CheckMyMarryNameCallback, but passes true to requestDivorce.
		if (this.activity.marryInfo != null && !TextUtils.isEmpty(this.activity.marryInfo.getHometown())) {
			this.activity.requestDivorce(this.activity.marryInfo.getHometown(), true);
		}
	}
}
