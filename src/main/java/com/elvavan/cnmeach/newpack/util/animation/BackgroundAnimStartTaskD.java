/*
 * Runnable that, when posted and run, starts the view's background AnimationDrawable; a null
 * background is skipped, while any other drawable type makes the cast throw ClassCastException.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

final class BackgroundAnimStartTaskD implements Runnable {
    final View view;

    BackgroundAnimStartTaskD(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
}
