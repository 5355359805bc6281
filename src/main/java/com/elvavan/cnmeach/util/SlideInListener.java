/*
 * The view is made visible at both the start and the end of the slide-in animation, so it shows
 * during the slide and stays shown after it.
 */
package com.elvavan.cnmeach.util;

import android.view.View;
import android.view.animation.Animation;

/**
 * The view slid in (ViewAnimator.slideIn) stays shown.
 */
final class SlideInListener implements Animation.AnimationListener {
    final View view;

    SlideInListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set at the start so the view is on screen while it moves in.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }
}
