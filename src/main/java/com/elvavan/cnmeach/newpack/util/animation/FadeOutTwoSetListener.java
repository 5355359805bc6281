/*
 * When its animation ends, starts two follow-up animations from captured values. First comes
 * AnimationEffects.playViewAnimation with the first view, first set and second view, then
 * playButtonShow with the third view, second set, button and third set.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageButton;

final class FadeOutTwoSetListener implements Animation.AnimationListener {
    final View firstView;
    final AnimationSet firstAnimation;
    final View secondView;
    final View thirdView;
    final AnimationSet secondAnimation;
    final ImageButton button;
    final AnimationSet thirdAnimation;

    FadeOutTwoSetListener(View firstView, AnimationSet firstAnimation, View secondView,
                          View thirdView, AnimationSet secondAnimation, ImageButton button,
                          AnimationSet thirdAnimation) {
        this.firstView = firstView;
        this.firstAnimation = firstAnimation;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.secondAnimation = secondAnimation;
        this.button = button;
        this.thirdAnimation = thirdAnimation;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The two calls share no view or set, so their order only decides which one is started
        // first.
        AnimationEffects.playViewAnimation(firstView, firstAnimation, secondView);
        // The button and the third set reach the animation code only through this call. The first
        // call never sees them.
        AnimationEffects.playButtonShow(thirdView, secondAnimation, button, thirdAnimation);
    }
}
