/*
 * Records the end time whenever the end wheel changes, taking the hour option at the wheel's new
 * index. The confirm listener later saves it.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.wheel.OnWheelChangeListener;
import com.elvavan.cnmeach.view.WheelView;

class SettingSilentPeriodEndWheelListener implements OnWheelChangeListener {

	private final SettingSilentPeriod period;

	SettingSilentPeriodEndWheelListener(SettingSilentPeriod settingSilentPeriod) {
		this.period = settingSilentPeriod;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		period.endTimeText = period.hourOptions[newValue];
	}
}
