/*
 * Runnable that starts the view's background frame animation when run, doing nothing if there is
 * no background; any non-AnimationDrawable background makes the cast throw ClassCastException.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

final class BackgroundAnimStartTaskB implements Runnable {
    final View view;

    BackgroundAnimStartTaskB(View view) {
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
