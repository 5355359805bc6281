/*
 * Starts the frame animation held as effectImage's background. The background must be an
 * AnimationDrawable, since the cast throws ClassCastException otherwise.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;

final class StartBackgroundAnimationRunnable implements Runnable {
    @Override
    public void run() {
        final AnimationDrawable animation = (AnimationDrawable) AnimationEffects.effectImage.getBackground();
        if (animation != null) {
            animation.start();
        }
    }
}
