/*
 * When run, makes the given ImageView visible, replaces its layout params with random margins from
 * AnimationEffects and starts the animation it was built with.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

final class ShowImageViewRunnable implements Runnable {
	final ImageView view;
	final Animation animation;
	
	ShowImageViewRunnable(ImageView view, Animation animation) {
		this.view = view;
		this.animation = animation;
	}

	@Override
	public void run() {
		view.setVisibility(View.VISIBLE);
		view.setLayoutParams(AnimationEffects.createRandomMarginParams());
		view.startAnimation(animation);
	}
}
