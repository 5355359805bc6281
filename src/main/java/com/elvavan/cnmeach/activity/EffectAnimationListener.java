package com.elvavan.cnmeach.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * Listener of the home-page effect swing, which repeats until hideEffectView clears it: the view
 * then goes back to its place, with no rotation left.
 */
class EffectAnimationListener extends AnimationListenerAdapter {

	@Override
	public void onAnimationEnd(Animation animation) {
		animation.reset();
	}
}
