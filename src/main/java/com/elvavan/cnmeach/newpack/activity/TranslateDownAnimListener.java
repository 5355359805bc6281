package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

/**
 * The received ball has come down: from now on a tap picks it up.
 */
class TranslateDownAnimListener implements Animation.AnimationListener {
	final NewThrowBallIndexActivity1 activity;

	TranslateDownAnimListener(NewThrowBallIndexActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.receiveClickArea.setEnabled(true);
	}
}
