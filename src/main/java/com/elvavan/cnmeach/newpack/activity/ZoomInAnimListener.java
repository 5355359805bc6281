package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * The zoom-in of the ball is followed by its zoom-out; ZoomOutAnimListener then ends the effect.
 */
class ZoomInAnimListener implements Animation.AnimationListener {
	final NewThrowBallIndexActivity1 activity;
	final View view;

	ZoomInAnimListener(NewThrowBallIndexActivity1 activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.startZoomOutAnimation(view, activity.createZoomOutAnimation(view));
	}
}
