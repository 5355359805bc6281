/*
 * Slide-out listener for SlideSidePanel: the panel's view is made visible when the animation
 * starts and GONE when it ends. The view therefore stays drawn while it slides away, then stops
 * taking layout space.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.view.animation.Animation;

class SlideSideHideListener implements Animation.AnimationListener {

    final SlideSidePanel panel;

    SlideSideHideListener(SlideSidePanel panel) {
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
            panel.view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
