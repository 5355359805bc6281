/*
 * On any touch, releases the current touchTarget view, marks the activity pressed and consumed,
 * and cancels its timers.
 */
package com.elvavan.cnmeach.activity;

import android.view.MotionEvent;
import android.view.View;

class WeddingHallTouchListener implements View.OnTouchListener {
	final WeddingHallActivity activity;

	WeddingHallTouchListener(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.releaseView(activity.touchTarget);

		activity.pressed = true;
		activity.cancelTimers();

		activity.consumed = true;
		// Returning false leaves the event unconsumed, so the view's own handling, such as clicks,
		// still runs.
		return false;
	}
}
