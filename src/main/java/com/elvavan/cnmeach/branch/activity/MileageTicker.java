/*
 * Self-reposting Runnable on the activity's main handler that redraws the run stats and then,
 * every 3 seconds, adds 3 to both the activity's run total and its own count and saves the total
 * on the car. It stops reposting once currentRunSeconds reaches maxRunSeconds.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

class MileageTicker implements Runnable {
	final CarRankActivity activity;
	int elapsedSeconds;

	MileageTicker(CarRankActivity activity) {
		this.activity = activity;
		this.elapsedSeconds = 0;
	}

	@Override
    public void run() {
		updateDisplay();
		if (activity.currentRunSeconds < activity.maxRunSeconds) {
			activity.mainHandler.postDelayed(this, 3000L);
			activity.currentRunSeconds += 3;
			elapsedSeconds += 3;
			activity.userCar.setRunSeconds(activity.currentRunSeconds + "");
			return;
		}
		activity.mainHandler.removeCallbacks(this);
	}

	void updateDisplay() {
		int i = NumberParser.parseIntOrDefault(activity.userCar.getSpeed(), 0);
		// Distance is speed per hour times elapsed hours plus stored mileage, truncated; e.g.
		// speed 120 after 30 s gives 120/3600*30 = 1, added to the stored mileage.
		int j = (int) (i / 3600.0D * elapsedSeconds)
				+ NumberParser.parseIntOrDefault(activity.userCar.getMileage(), 0);
		activity.mileageText.setText(String.format(
				activity.getString(R.string.string_total_mileage),
				new Object[] { Integer.valueOf(j) }));
		// Displayed speed jitters between -3 and +3 around the car's speed.
		int k = -3 + i + (int) (7.0D * Math.random());
		activity.speedText.setText(String
				.format(activity.getString(R.string.string_speed),
						new Object[] { Integer.valueOf(k) }));
		activity.myCarTimeText.setText(activity
				.formatDuration(activity.currentRunSeconds));
	}
}
