/*
 * Runnable that forwards each run to MainActivity.refreshMessages, holding only the activity
 * reference.
 */
package com.elvavan.cnmeach.branch.activity;

class MainUpdateRunnable implements Runnable {
	final MainActivity activity;

	MainUpdateRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.refreshMessages();
	}
}
