/*
 * Forwards each touch action to handleTouchForTopTips and returns false, so the touched view still
 * receives the event normally.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.MotionEvent;
import android.view.View;

class ChatBarTouchListener implements View.OnTouchListener {

	ChatBarTouchListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}
	final DiscoverFragment fragment;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		fragment.handleTouchForTopTips(event.getAction());

		return false;
	}

}
