/*
 * Relays the start and end of the single-reward toast animation to two listeners: TipToastHelper's
 * shared callback and the callback passed to showRewardToast. When the animation ends it hides the
 * whole toast view, because the set does not fill after.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.newpack.view.animation.AnimationCallback;

final class RewardAnimationListener implements Animation.AnimationListener {
	final AnimationCallback callback;
	final View view;

	RewardAnimationListener(AnimationCallback callback, View view) {
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (TipToastHelper.callback != null) {
			TipToastHelper.callback.onViewShown();
		}

		if (callback != null) {
			callback.onViewShown();
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);

		if (TipToastHelper.callback != null) {
			TipToastHelper.callback.onViewHidden();
		}

		if (callback != null) {
			callback.onViewHidden();
		}

	}
}
