/*
 * Listens to one ImageView's animation. The start and repeat callbacks do nothing, and when the
 * animation ends the view's animation is cleared.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Ends the new-message hint's entry: the hint stays shown, at rest.
 */
final class MessageHintAnimationListener implements Animation.AnimationListener {
    final ImageView hintView;

    MessageHintAnimationListener(ImageView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing drops any transform the animation kept after its end, so the view draws at its
        // laid-out place.
        hintView.clearAnimation();
    }
}
