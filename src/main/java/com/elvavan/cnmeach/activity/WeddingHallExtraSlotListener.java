/*
 * Frame animation callback that sets animating to false when the animation starts. On finish it
 * resets midSlot's background to ceremony_interactive_time_01 and sets animating to true.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.duimianduixiang.R;
import com.elvavan.cnmeach.newpack.util.animation.frame.FrameAnimatorCallback;

class WeddingHallExtraSlotListener implements FrameAnimatorCallback {

	final WeddingHallActivity activity;

	WeddingHallExtraSlotListener(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.animating = false;
	}

	@Override
	public void onFinish() {
		activity.midSlot.setBackgroundResource(R.drawable.ceremony_interactive_time_01);
		activity.animating = true;
	}
}
