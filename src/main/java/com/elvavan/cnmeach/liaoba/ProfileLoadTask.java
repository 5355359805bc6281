package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.view.animation.Animation;

/**
 * Show animation of a SlideUpPanel: the view is VISIBLE when the slide starts and stays so when it
 * ends (SlideUpListener hides it again after the slide back down).
 */
class ProfileLoadTask implements Animation.AnimationListener {
    final SlideUpPanel panel;

    ProfileLoadTask(final SlideUpPanel panel) {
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
            panel.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
