/*
 * Signal listener that, when fired, calls the hall activity's confirmGift with the action string
 * and flag captured at construction, plus the hall id.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class DelayedSendCallback implements SignalListener {
	private final WeddingHallActivity activity;
	private final String action;

	DelayedSendCallback(WeddingHallActivity weddingHallActivity, String string, boolean enable) {
		activity = weddingHallActivity;
		action = string;
		this.enable = enable;
    }

	@Override
	public void onSignal() {
        // The hall id is read when the signal fires, not when the callback is built.
        activity.confirmGift(action, enable, activity.weddingHall.getId());
	}

	private final boolean enable;

}
