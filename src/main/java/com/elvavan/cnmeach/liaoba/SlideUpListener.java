/*
 * Hide listener for SlideUpPanel: the view is made visible as sliding starts and set to GONE when
 * it ends, so it disappears once it has slid down out of place.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.view.animation.Animation;

class SlideUpListener implements Animation.AnimationListener {

    final SlideUpPanel panel;

    SlideUpListener(final SlideUpPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        if (panel.view != null) {
            panel.view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        if (panel.view != null) {
            panel.view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }
}
