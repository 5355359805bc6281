/*
 * Runnable that calls AnimationEffects.showPleaseLayout on the activity when it runs, so the call
 * can be posted or delayed on a handler.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;

class StartEffectRunnable implements Runnable {
	private final WeddingHallActivity activity;

	StartEffectRunnable(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void run() {
		AnimationEffects.showPleaseLayout(activity);
	}
}
