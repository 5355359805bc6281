/*
 * Slide-in listener for SlideSidePanel that sets the panel's view VISIBLE at start, on each repeat
 * and at the end. The view therefore remains shown after the slide finishes.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.view.animation.Animation;

class SlideSideShowListener implements Animation.AnimationListener {

    final SlideSidePanel panel;

    SlideSideShowListener(SlideSidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (panel.view != null) {
            panel.view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (panel.view != null) {
            panel.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (panel.view != null) {
            panel.view.setVisibility(View.VISIBLE);
        }
    }
}
