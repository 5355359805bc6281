/*
 * Replays a bounce on one view. Each end counts in the shared AnimationEffects.flowerIndex, hides
 * the view, resets its layout to createTopOffsetParams and calls showBounceAnimation again, until
 * the counter passes 400.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class DelayedLayoutListener implements Animation.AnimationListener {
    final View targetView;
    final AnimationSet animationSet;

    DelayedLayoutListener(View targetView, AnimationSet animationSet) {
        this.targetView = targetView;
        this.animationSet = animationSet;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        AnimationEffects.flowerIndex++;
        // The view is hidden before the branch, so both paths start from GONE.
        targetView.setVisibility(View.GONE);
        // Starting from 0, ends 1 to 400 replay the bounce, and end 401 leaves the view hidden
        // with its animation cleared.
        if (AnimationEffects.flowerIndex > 400) {
            targetView.setVisibility(View.GONE);
            targetView.clearAnimation();
        } else {
            targetView.setLayoutParams(AnimationEffects.createTopOffsetParams());
            AnimationEffects.showBounceAnimation(targetView, animationSet);
        }
    }
}
