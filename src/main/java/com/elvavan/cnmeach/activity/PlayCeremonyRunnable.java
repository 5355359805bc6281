/*
 * Runnable that plays the activity's ceremonyEffect through AnimationEffects.showEffect, reading
 * the field when it runs rather than when it is built.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;

class PlayCeremonyRunnable implements Runnable {
	private final WeddingHallActivity activity;

	PlayCeremonyRunnable(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void run() {
		AnimationEffects
				.showEffect(activity, activity.ceremonyEffect);
	}
}
