/*
 * Runs a timed sequence repeatedly and counts the ends in the shared AnimationEffects.animDelay.
 * Up to ten ends, each end starts playTimedSequence again, with the fifth view and set leading and
 * the other views, sets and button moved into its later parameters. Once the counter passes 10,
 * the first view is hidden and the final, timed and button-show animations start on the second,
 * third and fourth views and the button.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageButton;

final class SlideOutListener implements Animation.AnimationListener {
    final View firstView;
    final View secondView;
    final AnimationSet firstAnimation;
    final View thirdView;
    final AnimationSet secondAnimation;
    final View fourthView;
    final AnimationSet thirdAnimation;
    final ImageButton button;
    final AnimationSet fourthAnimation;
    final View fifthView;
    final AnimationSet fifthAnimation;

    SlideOutListener(View firstView, View secondView, AnimationSet firstAnimation,
                     View thirdView, AnimationSet secondAnimation, View fourthView,
                     AnimationSet thirdAnimation, ImageButton button, AnimationSet fourthAnimation,
                     View fifthView, AnimationSet fifthAnimation) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstAnimation = firstAnimation;
        this.thirdView = thirdView;
        this.secondAnimation = secondAnimation;
        this.fourthView = fourthView;
        this.thirdAnimation = thirdAnimation;
        this.button = button;
        this.fourthAnimation = fourthAnimation;
        this.fifthView = fifthView;
        this.fifthAnimation = fifthAnimation;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        AnimationEffects.animDelay++;
        // Starting from 0, ends 1 to 10 repeat the sequence and end 11 moves to the finish. Later
        // ends also take the finish path, since nothing here lowers the counter.
        if (AnimationEffects.animDelay > 10) {
            firstView.setVisibility(View.INVISIBLE);
            AnimationEffects.showFinalAnimation(secondView, firstAnimation);
            AnimationEffects.showTimedAnimation(thirdView, secondAnimation);
            AnimationEffects.playButtonShow(fourthView, thirdAnimation, button, fourthAnimation);
        } else {
            // The argument order differs from the constructor's: fifthView and fifthAnimation come
            // first here, then the rest in their captured order.
            AnimationEffects.playTimedSequence(fifthView, fifthAnimation, firstView, secondView,
                    firstAnimation, thirdView, secondAnimation, fourthView, thirdAnimation,
                    button, fourthAnimation);
        }
    }
}
