/*
 * Animation listener acting only when an animation ends: it sets the view's layout params from
 * AnimationEffects.createRandomPositionParams and then calls animateButterflyFlagsD with
 * createSpinAnimation's result, passing the stored visible and animated flags on unchanged.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class LayoutAnimEndListenerD implements Animation.AnimationListener {
    final View view;
    final boolean visible;
    final boolean animated;

    LayoutAnimEndListenerD(View view, boolean visible, boolean animated) {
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
        AnimationEffects.animateButterflyFlagsD(view, AnimationEffects.createSpinAnimation(), visible, animated);
    }
}
