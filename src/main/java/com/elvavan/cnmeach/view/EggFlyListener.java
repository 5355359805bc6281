/*
 * Chains the egg's fly animation into its fall. When the fly animation ends, the same view and the
 * stored coordinates are passed to playFallAnimation.
 */
package com.elvavan.cnmeach.view;

import android.view.View;
import android.view.animation.Animation;

class EggFlyListener implements Animation.AnimationListener {

    final SkillThrowEgg egg;
    final View view;
	final float startX;
	final float startY;
	final float endX;

    /**
     * The coordinates are fixed when the listener is created, so the fall uses the values given at
     * that point, not positions read when the fly ends.
     */
    EggFlyListener(SkillThrowEgg egg, View view, float startX, float startY, float endX) {
        this.egg = egg;
        this.view = view;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
	}

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
		this.egg.playFallAnimation(this.view, startX, startY, endX, 1.0f);
	}

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
