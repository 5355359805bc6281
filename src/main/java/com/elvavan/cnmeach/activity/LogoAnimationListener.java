package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * The splash logo slid in: it stays where the animation left it until the next screen opens.
 */
class LogoAnimationListener extends AnimationListenerAdapter {
	final WelcomeActivity activity;

	LogoAnimationListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.logoView.setVisibility(View.VISIBLE);
	}
}
