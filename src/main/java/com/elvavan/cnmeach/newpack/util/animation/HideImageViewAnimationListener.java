/*
 * Animation listener that sets the given ImageView to GONE when the animation ends; it overrides
 * no other events.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

final class HideImageViewAnimationListener extends AnimationListenerAdapter {
	final ImageView view;
	
	HideImageViewAnimationListener(ImageView view) {
		this.view = view;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}
	
}
