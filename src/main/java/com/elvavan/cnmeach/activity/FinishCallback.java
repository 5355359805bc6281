/*
 * Signal listener that closes the wedding hall by calling finish on the activity it was built
 * with.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class FinishCallback implements SignalListener {
	private final WeddingHallActivity activity;

	FinishCallback(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void onSignal() {
		activity.finish();
	}
}
