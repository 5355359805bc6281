package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * The sincerity stone finished growing in: it stays shown at its normal size.
 */
class StoneViewShowListener extends AnimationListenerAdapter {
	final MadeSincerityStoneActivity activity;
	final View view;

	StoneViewShowListener(MadeSincerityStoneActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
		view.setVisibility(View.VISIBLE);
	}
}
