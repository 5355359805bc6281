package com.elvavan.cnmeach.activity;

/**
 * Shares the user's home page once the current event has finished.
 */
class ShareRunnable implements Runnable {
	final NewPersonInfo activity;

	ShareRunnable(NewPersonInfo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.sharePersonalHome();
	}
}
