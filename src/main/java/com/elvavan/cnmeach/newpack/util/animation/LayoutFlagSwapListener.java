/*
 * After its animation ends, resets the target view's layout to createDefaultLayoutParams. It then
 * starts a slide built from both captured flags through animateFadeFlags, passing the same flags
 * again.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class LayoutFlagSwapListener implements Animation.AnimationListener {
    final View targetView;
    final boolean flagOne;
    final boolean flagTwo;

    LayoutFlagSwapListener(View targetView, boolean flagOne, boolean flagTwo) {
        this.targetView = targetView;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The layout is replaced before the next animation starts, so that animation runs from the
        // default placement.
        targetView.setLayoutParams(AnimationEffects.createDefaultLayoutParams());
        AnimationEffects.animateFadeFlags(targetView,
                AnimationEffects.createSlideAnimation(flagOne, flagTwo), flagOne, flagTwo);
    }
}
