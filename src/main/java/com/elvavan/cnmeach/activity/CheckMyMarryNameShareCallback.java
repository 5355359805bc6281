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
		// Same hometown check as CheckMyMarryNameCallback, but passes true to access$1700.
		if (this.activity.marryInfo != null && !TextUtils.isEmpty(this.activity.marryInfo.getHometown())) {
			CheckMyMarryHomeActivity.access$1700(this.activity, this.activity.marryInfo.getHometown(), true);
		}
	}
}
