/*
 * Each run has the main screen's more fragment refresh its user center.
 */
package com.elvavan.cnmeach.branch.activity;

class ChatbarLoadRunnable implements Runnable {
	final MainActivity activity;

	ChatbarLoadRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.moreFragment.refreshUserCenter();
	}
}
