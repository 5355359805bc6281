/*
 * Signal listener whose onSignal returns at once, so firing it has no effect on the activity.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class IgnoreCallback implements SignalListener {
	private final WeddingHallActivity activity;

	IgnoreCallback(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void onSignal() {

	}
}
