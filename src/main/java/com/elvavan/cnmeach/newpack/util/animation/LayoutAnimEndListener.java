/*
 * Animation listener that reacts only to the end of an animation: it gives the view layout params
 * built by AnimationEffects.createRandomPositionParams, then calls animateButterflyFlags with
 * createFallingAnimation's result, passing the stored visible and animated flags through
 * unchanged.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class LayoutAnimEndListener implements Animation.AnimationListener {
    final View view;
    final boolean visible;
    final boolean animated;

    LayoutAnimEndListener(View view, boolean visible, boolean animated) {
        this.view = view;
        this.visible = visible;
        this.animated = animated;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setLayoutParams(AnimationEffects.createRandomPositionParams());
        AnimationEffects.animateButterflyFlags(view, AnimationEffects.createFallingAnimation(), visible, animated);
    }
}
