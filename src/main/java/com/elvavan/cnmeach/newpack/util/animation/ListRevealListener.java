/*
 * At the end of its animation, starts four follow-ups. These are a newly built pulse on the first
 * view, the first set on the second view, the second set on the third view, and the third set
 * across itemList through playAnimationList.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.util.ArrayList;

final class ListRevealListener implements Animation.AnimationListener {
    final View firstView;
    final View secondView;
    final AnimationSet firstAnimation;
    final View thirdView;
    final AnimationSet secondAnimation;
    /**
     * A raw ArrayList whose element type is whatever playAnimationList accepts. This listener only
     * passes it on.
     */
    final ArrayList itemList;
    final AnimationSet thirdAnimation;

    ListRevealListener(View firstView, View secondView, AnimationSet firstAnimation,
                       View thirdView, AnimationSet secondAnimation, ArrayList itemList,
                       AnimationSet thirdAnimation) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstAnimation = firstAnimation;
        this.thirdView = thirdView;
        this.secondAnimation = secondAnimation;
        this.itemList = itemList;
        this.thirdAnimation = thirdAnimation;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Only the first view gets a new animation object on each end. The other three reuse sets
        // captured at construction.
        AnimationEffects.playIdleAnimation(firstView, AnimationEffects.createPulseAnimation());
        AnimationEffects.playIdleAnimation(secondView, firstAnimation);
        AnimationEffects.playIdleAnimation(thirdView, secondAnimation);
        AnimationEffects.playAnimationList(itemList, thirdAnimation);
    }
}
