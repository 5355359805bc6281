package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.listener.OnWheelChangeListener;
import com.elvavan.cnmeach.view.WheelView;

class SettingSilentPeriodStartWheelListener implements
		OnWheelChangeListener {

	private final SettingSilentPeriod period;

	SettingSilentPeriodStartWheelListener(SettingSilentPeriod settingSilentPeriod) {
		this.period = settingSilentPeriod;
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue indexes hourOptions directly, so the wheel must list exactly those options in
		// order.
		period.startTime = period.hourOptions[newValue];
	}
}
