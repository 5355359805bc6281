/*
 * When the animation ends, makes the target view invisible, removes clearRunnable3 and endRunnable
 * from AnimationEffects.handler, and plays the reset animation on the button with the captured
 * set.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageButton;

final class HideButtonListener implements Animation.AnimationListener {
    final View targetView;
    final ImageButton button;
    final AnimationSet animationSet;

    HideButtonListener(View targetView, ImageButton button, AnimationSet animationSet) {
        this.targetView = targetView;
        this.button = button;
        this.animationSet = animationSet;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        targetView.setVisibility(View.INVISIBLE);
        // Removing both pending callbacks before the reset stops them from firing later. Removing
        // a callback that was never posted does nothing.
        AnimationEffects.handler.removeCallbacks(AnimationEffects.clearRunnable3);
        AnimationEffects.handler.removeCallbacks(AnimationEffects.endRunnable);
        AnimationEffects.playResetAnimation(button, animationSet);
    }
}
