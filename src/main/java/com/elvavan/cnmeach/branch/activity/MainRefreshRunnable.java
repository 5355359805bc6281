/*
 * Runnable that forwards each run to MainActivity.advancePlazaProgress, holding only the activity
 * reference.
 */
package com.elvavan.cnmeach.branch.activity;

class MainRefreshRunnable implements Runnable {
	final MainActivity activity;

	MainRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.advancePlazaProgress();
	}
}
