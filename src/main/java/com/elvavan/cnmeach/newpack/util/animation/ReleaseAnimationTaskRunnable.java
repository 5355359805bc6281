/*
 * Wraps AnimationEffects.stopAnimations as a Runnable so it can be posted or delayed.
 */
package com.elvavan.cnmeach.newpack.util.animation;

final class ReleaseAnimationTaskRunnable implements Runnable {
    @Override
    public void run() {
        AnimationEffects.stopAnimations();
    }
}
