/*
 * The view stays visible while it slides out and is set to GONE only when the animation ends,
 * which also frees its layout space.
 */
package com.elvavan.cnmeach.util;

import android.view.View;
import android.view.animation.Animation;

/**
 * The view slid out (ViewAnimator.slideOut) is gone once the slide ends.
 */
final class SlideOutListener implements Animation.AnimationListener {
    final View view;

    SlideOutListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding it earlier would cut the slide short.
        view.setVisibility(View.GONE);
    }
}
