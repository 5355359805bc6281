package com.elvavan.cnmeach.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class CheckMyMarryNameCallback implements SignalListener {
	final CheckMyMarryHomeActivity activity;

	CheckMyMarryNameCallback(CheckMyMarryHomeActivity checkMyMarryHomeActivity) {
		this.activity = checkMyMarryHomeActivity;
	}

	@Override
	public void onSignal() {
		// Runs only when marryInfo has a non-empty hometown, and passes false to requestDivorce.
		if (this.activity.marryInfo != null && !TextUtils.isEmpty(this.activity.marryInfo.getHometown())) {
			this.activity.requestDivorce(this.activity.marryInfo.getHometown(), false);
		}
	}
}
