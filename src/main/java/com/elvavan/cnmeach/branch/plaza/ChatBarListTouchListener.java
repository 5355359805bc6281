/*
 * Passes each touch action on the chatbar list to switchTopAd and returns false, so the list still
 * handles the event for scrolling and clicks.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.MotionEvent;
import android.view.View;

class ChatBarListTouchListener implements View.OnTouchListener {

	ChatBarListTouchListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.switchTopAd(event.getAction());

		return false;
	}

}
