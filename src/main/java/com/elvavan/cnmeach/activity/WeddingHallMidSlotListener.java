/*
 * Frame animation callback for the mid slot. It sets animating to false when the animation starts,
 * and on finish resets midSlot's background to ceremony_interactive_time_01 and sets animating to
 * true.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.duimianduixiang.R;
import com.elvavan.cnmeach.newpack.util.animation.frame.FrameAnimatorCallback;

class WeddingHallMidSlotListener implements FrameAnimatorCallback {

	final WeddingHallActivity activity;

	WeddingHallMidSlotListener(WeddingHallActivity activity) {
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
