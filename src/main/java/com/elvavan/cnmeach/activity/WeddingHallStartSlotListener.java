/*
 * Frame animation callback for the start slot. It sets animating to false when the animation
 * starts, and on finish resets startSlot's background to ceremony_interactive_time_01 and sets
 * animating to true.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.duimianduixiang.R;
import com.elvavan.cnmeach.newpack.util.animation.frame.FrameAnimatorCallback;

class WeddingHallStartSlotListener implements FrameAnimatorCallback {

	final WeddingHallActivity activity;

	WeddingHallStartSlotListener(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.animating = false;
	}

	@Override
	public void onFinish() {
		activity.startSlot.setBackgroundResource(R.drawable.ceremony_interactive_time_01);
		activity.animating = true;
	}
}
