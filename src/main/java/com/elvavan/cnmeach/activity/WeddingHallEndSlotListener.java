/*
 * Frame animation callback for the end slot. It sets animating to false when the animation starts,
 * and on finish resets endSlot's background to ceremony_interactive_time_01 and sets animating to
 * true.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.duimianduixiang.R;
import com.elvavan.cnmeach.newpack.util.animation.frame.FrameAnimatorCallback;

class WeddingHallEndSlotListener implements FrameAnimatorCallback {

	final WeddingHallActivity activity;

	WeddingHallEndSlotListener(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.animating = false;
	}

	@Override
	public void onFinish() {
		activity.endSlot.setBackgroundResource(R.drawable.ceremony_interactive_time_01);
		activity.animating = true;
	}
}
