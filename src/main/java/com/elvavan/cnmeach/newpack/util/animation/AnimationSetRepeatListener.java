/*
 * Relaunches one view at a new top offset each time its animation set ends, counting launches in
 * the static AnimationEffects.flowerIndex. Once that count passes the limit it calls
 * stopAnimations.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * AnimationSet 监听器
 */
final class AnimationSetRepeatListener implements Animation.AnimationListener {


    final View view;
    final AnimationSet animationSet;

    AnimationSetRepeatListener(View view, AnimationSet animationSet) {
        this.view = view;
        this.animationSet = animationSet;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AnimationEffects.flowerIndex++;
        this.view.setVisibility(View.GONE);
        // Starting from an index of 0, ends one to 80 reposition and replay the view. The 81st end
        // hides and clears the view and calls AnimationEffects.stopAnimations.
        if (AnimationEffects.flowerIndex > 80) {

            this.view.setVisibility(View.GONE);
            this.view.clearAnimation();
            AnimationEffects.stopAnimations();

        } else {
            // New layout params are applied before replaying, so each pass starts from a freshly
            // computed top offset.
            view.setLayoutParams(AnimationEffects.createTopOffsetParams());
            AnimationEffects.showBounceAnimation(this.view, this.animationSet);
        }
    }
}
