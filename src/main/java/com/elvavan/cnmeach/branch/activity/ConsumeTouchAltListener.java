package com.elvavan.cnmeach.branch.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on a guide overlay, so nothing below it reacts while it is shown.
 */
class ConsumeTouchAltListener implements View.OnTouchListener {
	final MainActivity activity;

	ConsumeTouchAltListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
