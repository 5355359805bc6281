/*
 * When its animation ends, calls AnimationEffects.playTimedSequence five times, once for each of
 * five lead views. Every call gets the same four trailing views, next button and five animation
 * sets. The listener only carries the values captured at construction into those calls and keeps
 * no state of its own. Start and repeat do nothing. The same AnimationSet instances go to all five
 * calls rather than a separate set per lead view.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageButton;

final class FadeOutAllListener implements Animation.AnimationListener {
    /**
     * firstView is one of the five lead views. sixthView to ninthView are the other four, and each
     * lead view gets its own playTimedSequence call.
     */
    final View firstView;
    final AnimationSet firstAnimation;
    /**
     * secondView to fifthView, nextButton and the five sets are passed unchanged, in the same
     * positions, to every call.
     */
    final View secondView;
    final View thirdView;
    final AnimationSet secondAnimation;
    final View fourthView;
    final AnimationSet thirdAnimation;
    final View fifthView;
    final AnimationSet fourthAnimation;
    final ImageButton nextButton;
    final AnimationSet fifthAnimation;
    final View sixthView;
    final View seventhView;
    final View eighthView;
    final View ninthView;

    FadeOutAllListener(View firstView, AnimationSet firstAnimation, View secondView,
                       View thirdView, AnimationSet secondAnimation, View fourthView,
                       AnimationSet thirdAnimation, View fifthView, AnimationSet fourthAnimation,
                       ImageButton nextButton, AnimationSet fifthAnimation, View sixthView,
                       View seventhView, View eighthView, View ninthView) {
        this.firstView = firstView;
        this.firstAnimation = firstAnimation;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.secondAnimation = secondAnimation;
        this.fourthView = fourthView;
        this.thirdAnimation = thirdAnimation;
        this.fifthView = fifthView;
        this.fourthAnimation = fourthAnimation;
        this.nextButton = nextButton;
        this.fifthAnimation = fifthAnimation;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The five calls are made back to back in this one callback, with nothing between them.
        // Only the first argument changes from call to call.
        AnimationEffects.playTimedSequence(firstView, firstAnimation, secondView, thirdView,
                secondAnimation, fourthView, thirdAnimation, fifthView, fourthAnimation,
                nextButton, fifthAnimation);
        AnimationEffects.playTimedSequence(sixthView, firstAnimation, secondView, thirdView,
                secondAnimation, fourthView, thirdAnimation, fifthView, fourthAnimation,
                nextButton, fifthAnimation);
        AnimationEffects.playTimedSequence(seventhView, firstAnimation, secondView, thirdView,
                secondAnimation, fourthView, thirdAnimation, fifthView, fourthAnimation,
                nextButton, fifthAnimation);
        AnimationEffects.playTimedSequence(eighthView, firstAnimation, secondView, thirdView,
                secondAnimation, fourthView, thirdAnimation, fifthView, fourthAnimation,
                nextButton, fifthAnimation);
        AnimationEffects.playTimedSequence(ninthView, firstAnimation, secondView, thirdView,
                secondAnimation, fourthView, thirdAnimation, fifthView, fourthAnimation,
                nextButton, fifthAnimation);
    }
}
