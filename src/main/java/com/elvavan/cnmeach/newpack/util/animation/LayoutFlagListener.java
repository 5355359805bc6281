/*
 * After its animation ends, resets the target view's layout to createDefaultLayoutParams. It then
 * starts a newly built flag animation through animateWithFlags, passing on both flags captured at
 * construction.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class LayoutFlagListener implements Animation.AnimationListener {
    final View targetView;
    final boolean flagOne;
    final boolean flagTwo;

    LayoutFlagListener(View targetView, boolean flagOne, boolean flagTwo) {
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
        AnimationEffects.animateWithFlags(targetView, AnimationEffects.createFlagAnimation(), flagOne, flagTwo);
    }
}
