package com.elvavan.cnmeach.branch.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on a guide panel, so nothing below it reacts while it is shown (as the
 * main screen's own guide overlays do).
 */
class GuideTouchListener implements View.OnTouchListener {
	final MainGuideActivity activity;

	GuideTouchListener(MainGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
