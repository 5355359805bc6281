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
		// Runs only when marryInfo has a non-empty hometown, and passes false to access$1700.
		if (this.activity.marryInfo != null && !TextUtils.isEmpty(this.activity.marryInfo.getHometown())) {
			CheckMyMarryHomeActivity.access$1700(this.activity, this.activity.marryInfo.getHometown(), false);
		}
	}
}
