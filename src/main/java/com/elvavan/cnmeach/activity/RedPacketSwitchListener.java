/*
 * Passes a change of the red packet switch to WeddingHallActivity.updateGiftSwitch with the key
 * "redpacket", the current hall id and the new on or off value.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.view.dialog.OnBooleanChangeListener;

class RedPacketSwitchListener implements OnBooleanChangeListener {
	private final WeddingHallActivity activity;

	RedPacketSwitchListener(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void onBooleanChanged(boolean boolean1) {
		WeddingHallActivity.updateGiftSwitch(activity, "redpacket",
				activity.weddingHall.getId(), boolean1);
	}
}
