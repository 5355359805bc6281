/*
 * Sets the top layout to GONE only when the animation ends, so the layout stays visible while it
 * animates out.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class HideSecondViewAnimationListener extends AnimationListenerAdapter {
	final GiftCategoryActivity activity;

	HideSecondViewAnimationListener(GiftCategoryActivity giftActivity) {
		activity = giftActivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.topLayout.setVisibility(View.GONE);
	}
}
