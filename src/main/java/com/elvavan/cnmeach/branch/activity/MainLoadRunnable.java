/*
 * Runnable that forwards each run to MainActivity.advanceMessageProgress, holding only the
 * activity.
 */
package com.elvavan.cnmeach.branch.activity;

class MainLoadRunnable implements Runnable {
	final MainActivity activity;

	MainLoadRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.advanceMessageProgress();
	}
}
