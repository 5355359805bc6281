package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the shake result card animation: the card becomes visible as it starts.
 */
class LayoutAnimationListener implements Animation.AnimationListener {
	final MainActivity activity;

	LayoutAnimationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.activity.chatbarDetailLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
