package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.context.TaskCallback;

/**
 * Prepares the stored data off the main thread (the pending conversations go into App.taskQueue
 * through onLoadError), then marks the screen as checked so the progress ticks can finish.
 */
class UpgradeDataCallback implements TaskCallback {
	final UpgradeDataActivity activity;

	UpgradeDataCallback(UpgradeDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object prepare() {
		return null;
	}

	@Override
	public Object run(Object params) {
		activity.onLoadError();
		return null;
	}

	@Override
	public Object complete(Object result) {
		activity.checked = true;
		return null;
	}
}
