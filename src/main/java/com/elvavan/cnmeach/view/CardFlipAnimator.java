/*
 * Prepares a card-flip entrance by playing a Y-axis rotation and a fade-in together in the base
 * class's animator set.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

import com.elvavan.cnmeach.view.animator.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class CardFlipAnimator extends BaseViewAnimator {
	@Override
	public void prepare(View target) {
		// Rotation goes 90, -15, 15, then 0 degrees, a wobble before settling flat, while alpha
		// rises from 0.25 to 1.
		float floatarray1[] = { 90f, -15f, 15f, 0.0f };
		float floatarray2[] = { 0.25f, 0.5f, 0.75f, 1.0f };
		ObjectAnimator objectAnimatorRotation = ObjectAnimator.ofFloat(target, "rotationY", floatarray1);
		ObjectAnimator objectAnimatorAlpha = ObjectAnimator
				.ofFloat(target, "alpha", floatarray2);
		getAnimatorSet().playTogether(objectAnimatorRotation, objectAnimatorAlpha);
	}
}
