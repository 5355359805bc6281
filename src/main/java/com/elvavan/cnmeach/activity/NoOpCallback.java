/*
 * Signal listener whose onSignal is empty, so firing it has no effect on the activity.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class NoOpCallback implements SignalListener {
	private final WeddingHallActivity activity;

	NoOpCallback(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void onSignal() {

	}
}
