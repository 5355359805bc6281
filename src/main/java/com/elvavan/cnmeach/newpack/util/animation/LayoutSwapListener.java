/*
 * After its animation ends, switches the target view to createSmallLayoutParams. It then starts a
 * drift built from both captured flags through animateSlideFlags, passing the same flags again.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class LayoutSwapListener implements Animation.AnimationListener {
    final View targetView;
    final boolean flagOne;
    final boolean flagTwo;

    LayoutSwapListener(View targetView, boolean flagOne, boolean flagTwo) {
        this.targetView = targetView;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The smaller layout is set before the next animation starts, so that animation runs from
        // the new size.
        targetView.setLayoutParams(AnimationEffects.createSmallLayoutParams());
        AnimationEffects.animateSlideFlags(targetView,
                AnimationEffects.createDriftAnimation(flagOne, flagTwo), flagOne, flagTwo);
    }
}
