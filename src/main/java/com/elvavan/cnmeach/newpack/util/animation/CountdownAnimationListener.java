/*
 * Loops an animation on one view by calling AnimationEffects.animateHideView again after each end.
 * It counts the ends in the shared AnimationEffects.dropDelay and calls stopAnimations once that
 * counter reaches 50.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class CountdownAnimationListener implements Animation.AnimationListener {
    final View targetView;
    final AnimationSet animationSet;

    CountdownAnimationListener(View targetView, AnimationSet animationSet) {
        this.targetView = targetView;
        this.animationSet = animationSet;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        AnimationEffects.dropDelay++;
        // Because the test is >=, a counter already at or past 50 stops at once. Starting from 0,
        // the fiftieth end stops the loop.
        if (AnimationEffects.dropDelay >= 50) {
            AnimationEffects.stopAnimations();
        } else {
            AnimationEffects.animateHideView(targetView, animationSet);
        }
    }
}
