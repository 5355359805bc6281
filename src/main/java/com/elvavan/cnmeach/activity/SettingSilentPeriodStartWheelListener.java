/*
 * Records the start time whenever the start wheel changes, using the hour option at the wheel's
 * new index. The confirm listener later saves that value.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.wheel.OnWheelChangeListener;
import com.elvavan.cnmeach.view.WheelView;

class SettingSilentPeriodStartWheelListener implements
		OnWheelChangeListener {

	private final SettingSilentPeriod period;

	SettingSilentPeriodStartWheelListener(SettingSilentPeriod settingSilentPeriod) {
		this.period = settingSilentPeriod;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		period.startTimeText = period.hourOptions[newValue];
	}
}
