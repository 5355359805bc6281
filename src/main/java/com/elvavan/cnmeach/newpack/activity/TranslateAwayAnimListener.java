/*
 * Animation listener that reacts only when the animation finishes, handing off to the activity's
 * hideReceiveViews; the start and repeat callbacks do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

/**
 * The received ball has gone away: the receive views are hidden.
 */
class TranslateAwayAnimListener implements Animation.AnimationListener {
	final NewThrowBallIndexActivity1 activity;

	TranslateAwayAnimListener(NewThrowBallIndexActivity1 activity) {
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
		// Called after the last frame, so the views vanish only once the away motion has fully
		// played.
		activity.hideReceiveViews();
	}
}
