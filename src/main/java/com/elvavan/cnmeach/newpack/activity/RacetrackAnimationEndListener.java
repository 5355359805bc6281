package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class RacetrackAnimationEndListener extends AnimationListenerAdapter {
    RacetrackAnimationEndListener(RacetrackOpenRunnable runnable) {
        parent = runnable;
    }

    /**
     * Hides the end line once the slide finishes, so it is visible only during the animation.
     */
    public void onAnimationEnd(Animation animation) {
        parent.activity.goneView(parent.activity.endLineView);
    }

    final RacetrackOpenRunnable parent;
}
