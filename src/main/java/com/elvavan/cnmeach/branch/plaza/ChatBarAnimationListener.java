/*
 * Moves xiehouIcon while its animation runs. At the start the icon is pinned to the parent's right
 * edge, 50 px from the top and inset by imageHeight on the right, and made visible. At the end it
 * drops to 200 px from the top and xiehouLayout appears.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class ChatBarAnimationListener implements Animation.AnimationListener {

	ChatBarAnimationListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void onAnimationStart(Animation animation) {
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params1.setMargins(0, 50,
						   fragment.imageHeight, 0);
		fragment.xiehouIcon.setLayoutParams(params1);
		fragment.xiehouIcon.setVisibility(View.VISIBLE);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params2.setMargins(0, 200,
						   fragment.imageHeight, 0);
		fragment.xiehouIcon.setLayoutParams(params2);
		// Clearing firstLoad stops ChatBarScrollListener from starting the icon animation again.
		// That holds until the list scrolls back within imageWidth, where that listener sets
		// firstLoad to true.
		fragment.firstLoad = false;
		fragment.xiehouLayout.setVisibility(View.VISIBLE);
	}

}
