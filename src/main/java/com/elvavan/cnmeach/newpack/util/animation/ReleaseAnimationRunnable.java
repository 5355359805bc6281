/*
 * Calls AnimationEffects.stopAnimations when run, so stopping can be posted to a handler.
 */
package com.elvavan.cnmeach.newpack.util.animation;

final class ReleaseAnimationRunnable implements Runnable {


    @Override
    public void run() {
        AnimationEffects.stopAnimations();

    }
}
