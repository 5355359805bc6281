/*
 * Runnable that sets the activity's isActive flag to false, then redraws the state button with the
 * text and state for that flag.
 */
package com.elvavan.cnmeach.activity;

class ResetStateRunnable implements Runnable {
	private final WeddingHallActivity activity;

	ResetStateRunnable(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void run() {
		activity.isActive = false;
		WeddingHallActivity.updateStateButton(activity, activity.stateButton,
				WeddingHallActivity.getStateText(activity, activity.isActive),
				activity.isActive);

	}
}
