package com.elvavan.cnmeach.branch.show.gift;

import android.view.View;
import android.view.animation.Animation;

/**
 * A gift animation piece is shown while its animation runs and removed (GONE) when it ends.
 */
class GiftViewAnimationListener implements Animation.AnimationListener {
	final View view;

	GiftViewAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (view != null) {
			view.setVisibility(View.GONE);
			view.clearAnimation();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
