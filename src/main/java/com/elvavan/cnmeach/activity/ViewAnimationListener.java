package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * A one-shot profile effect (falling stars, the flying gift) is hidden once its animation ends.
 */
class ViewAnimationListener extends AnimationListenerAdapter {
	final View view;

	ViewAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}
}
