/*
 * Chains two card animations off one finished animation. When the watched animation ends, each of
 * the two stored view and animation-set pairs is played as a card animation with the same config.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import net.dalrira.AnimationConfig;

/**
 * 双动画结束监听器
 */
final class DualAnimationEndListener implements Animation.AnimationListener {
    final View firstView;
    final AnimationSet firstAnimationSet;
    final AnimationConfig marryInfo;
    final View secondView;
    final AnimationSet secondAnimationSet;

    DualAnimationEndListener(View firstView, AnimationSet firstAnimationSet, AnimationConfig marryInfo, View secondView, AnimationSet secondAnimationSet) {
        this.firstView = firstView;
        this.firstAnimationSet = firstAnimationSet;
        this.marryInfo = marryInfo;
        this.secondView = secondView;
        this.secondAnimationSet = secondAnimationSet;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both pairs are started in the same end callback, the first pair and then the second.
        // Nothing here waits between them.
        AnimationEffects.playCardAnimation(this.firstView, this.firstAnimationSet, this.marryInfo);
        AnimationEffects.playCardAnimation(this.secondView, this.secondAnimationSet, this.marryInfo);
    }
}
