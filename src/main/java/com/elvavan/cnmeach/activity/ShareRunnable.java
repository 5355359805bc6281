package com.elvavan.cnmeach.activity;

/**
 * Takes the home-page screenshot to share once the current event has finished.
 */
class ShareRunnable implements Runnable {
	final NewPersonInfo activity;

	ShareRunnable(NewPersonInfo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new ScreenshotTask(activity).run();
	}
}
