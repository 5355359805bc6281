package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * End of the single attention shake played on the box when its panel is shown: the box is left
 * where it started (the shake has no fill-after), nothing else follows.
 */
class AnimationEndListener implements Animation.AnimationListener {
	final OrgBoxActivity activity;
	final View view;
	final AnimationSet animation;

	AnimationEndListener(OrgBoxActivity activity, View view, AnimationSet animation) {
		this.activity = activity;
		this.view = view;
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
	}
}
