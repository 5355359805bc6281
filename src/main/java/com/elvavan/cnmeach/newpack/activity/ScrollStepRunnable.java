package com.elvavan.cnmeach.newpack.activity;

/**
 * One step of the trend ticker: the trend list moves on by one row.
 */
class ScrollStepRunnable implements Runnable {
	final NewThrowBallIndexActivity1 activity;

	ScrollStepRunnable(NewThrowBallIndexActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stepCount++;
		activity.trendList.setSelection(activity.stepCount);
	}
}
