package com.elvavan.cnmeach.branch.activity;

/**
 * Posted one second after the instant rank is shown: asks for the car changes of the listed users
 * (USER_CAR_CHANGE_NOTICE). Each answer asks again, so the rows keep following the cars until the
 * screen leaves the instant rank.
 */
class RankRefreshRunnable implements Runnable {
	final CarRankActivity activity;

	RankRefreshRunnable(CarRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopSpeedUpdates();
	}
}
