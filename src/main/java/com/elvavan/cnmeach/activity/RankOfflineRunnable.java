/*
 * Calls refreshData on the rank activity each time it runs.
 */
package com.elvavan.cnmeach.activity;

class RankOfflineRunnable implements Runnable {
	final RankActivity activity;

	RankOfflineRunnable(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshData();
	}
}
