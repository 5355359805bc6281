/*
 * Runnable that requests hall info for the current hall id and then calls refreshViews on the
 * activity.
 */
package com.elvavan.cnmeach.activity;

class RefreshRunnable2 implements Runnable {
	private final WeddingHallActivity activity;

	RefreshRunnable2(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void run() {
		WeddingHallActivity.requestHallInfo(activity, activity.weddingHall.getId());
		activity.refreshViews();
	}
}
