/*
 * Used for the multi-reward toast. It notifies only TipToastHelper's shared callback.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.View;
import android.view.animation.Animation;

final class RewardToastAnimationEndListener implements Animation.AnimationListener {
	final View view;

	RewardToastAnimationEndListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (TipToastHelper.callback != null) {
			TipToastHelper.callback.onViewShown();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Without this, the set, which does not fill after, would leave the toast fully visible.
		view.setVisibility(View.GONE);
		if (TipToastHelper.callback != null) {
			TipToastHelper.callback.onViewHidden();
		}
	}

}
