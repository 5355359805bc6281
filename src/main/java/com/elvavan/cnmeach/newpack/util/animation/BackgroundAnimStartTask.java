/*
 * Runnable that starts the view's background frame animation when it runs; the background must be
 * an AnimationDrawable or null, since any other drawable makes the cast throw ClassCastException.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

final class BackgroundAnimStartTask implements Runnable {
    final View view;

    BackgroundAnimStartTask(View view) {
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
