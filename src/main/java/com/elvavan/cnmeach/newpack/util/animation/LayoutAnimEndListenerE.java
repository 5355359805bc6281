/*
 * Animation listener that does nothing on start or repeat; at animation end it sets the view's
 * layout params from AnimationEffects.createRandomPositionParams, then calls animateSlideBoth with
 * createFadeOutAnimation's result and the stored visible and animated flags.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class LayoutAnimEndListenerE implements Animation.AnimationListener {
    final View view;
    final boolean visible;
    final boolean animated;

    LayoutAnimEndListenerE(View view, boolean visible, boolean animated) {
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
        AnimationEffects.animateSlideBoth(view, AnimationEffects.createFadeOutAnimation(), visible, animated);
    }
}
