/*
 * Closes the first-run tip screen on the first touch of any kind. Returning false leaves the event
 * to other handlers.
 */
package com.elvavan.cnmeach.activity;

import android.view.MotionEvent;
import android.view.View;

class FirstEnterTouchListener implements View.OnTouchListener {

	final FirstEnterTipActivity activity;

	FirstEnterTouchListener(final FirstEnterTipActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.finish();
		return false;
	}
	
}
