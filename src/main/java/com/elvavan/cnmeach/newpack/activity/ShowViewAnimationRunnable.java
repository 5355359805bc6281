/*
 * When run, makes one image view visible and starts the animation given at construction on it.
 * Unlike the sound-playing runnables, it never reads or clears the activity's soundPending flag.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ShowViewAnimationRunnable implements Runnable {
    ShowViewAnimationRunnable(final NewAnimationActivity activity, final ImageView view, final Animation animation) {
        this.activity = activity;
        this.view = view;
        this.animation = animation;
    }

    public void run() {
        // The view is made visible before the animation starts.
        this.view.setVisibility(View.VISIBLE);
        this.view.startAnimation(this.animation);
    }

    final NewAnimationActivity activity;
    final Animation animation;
    final ImageView view;
}
