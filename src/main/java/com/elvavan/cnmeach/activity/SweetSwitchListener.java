/*
 * Passes a change of the sweet switch to WeddingHallActivity.updateGiftSwitch with the key
 * "sweet", the current hall id and the new value.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.view.dialog.OnBooleanChangeListener;

class SweetSwitchListener implements OnBooleanChangeListener {
	private final WeddingHallActivity activity;

	SweetSwitchListener(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void onBooleanChanged(boolean boolean1) {
		WeddingHallActivity.updateGiftSwitch(activity, "sweet",
				activity.weddingHall.getId(), boolean1);
	}
}
