/*
 * Runnable that makes the view visible and then starts its background AnimationDrawable if
 * present; the background is read before the visibility change and must be an AnimationDrawable or
 * null.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

final class ShowAndStartAnimTask implements Runnable {
    final View view;

    ShowAndStartAnimTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
        view.setVisibility(View.VISIBLE);
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
}
