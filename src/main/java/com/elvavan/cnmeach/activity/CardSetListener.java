package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * A dealt card reached its cell: it stays there and the cards can be picked.
 */
class CardSetListener extends AnimationListenerAdapter {
	final ChooiceCardActivity activity;
	final View view;

	CardSetListener(ChooiceCardActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
		view.setVisibility(View.VISIBLE);
		activity.setClickListeners();
	}
}
