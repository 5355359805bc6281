/*
 * Counts down the ad screen once per second, showing the seconds left on each tick and moving to
 * the next screen when the count falls below one.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.duimianduixiang.R;

class AdCountdownTask implements Runnable {

	final AdvertisementCoverActivity activity;

	AdCountdownTask(final AdvertisementCoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setTextById(R.id.time, activity.leftTime + activity.getString(R.string.string_seconds));

		// With leftTime at 2 the label shows 2, 1 and 0, and the skip happens on the tick that
		// shows 0.
		if (activity.leftTime < 1) {
			activity.skipToNextScreen();
		} else {
			activity.leftTime--;
			activity.messageHandler.postDelayed(this, 1000);
		}
	}
}
