/*
 * Sets one image view to GONE when its animation ends, so the view neither shows nor takes layout
 * space. Unlike the counting listeners, its ends never add to rainCount.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * Hides the view when its animation ends; eventCounter is left untouched.
 */
class HideOnEndListener extends AnimationListenerAdapter {
    HideOnEndListener(final NewAnimationActivity activity, final ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(final Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    final NewAnimationActivity activity;
    final ImageView view;
}
