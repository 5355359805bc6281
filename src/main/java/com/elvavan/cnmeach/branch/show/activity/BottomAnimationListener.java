/*
 * Animation callback that hides the activity's actionFrame through hideView once the bound
 * animation ends; the other animation callbacks come from AnimationListenerAdapter.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class BottomAnimationListener extends AnimationListenerAdapter {
	final LooveeShowTimeActivity activity;

	BottomAnimationListener(LooveeShowTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.hideView(activity.actionFrame);
	}
}
