package com.elvavan.cnmeach.newpack.util.animation;

/**
 * Runs the sworn-complete page's timeout (AnimationTimeoutTask, which sleeps seven seconds) on a
 * thread of its own, so the main thread is not held.
 */
final class AnimationWorker {

    void start() {
        new Thread(new AnimationTimeoutTask(this), "AnimationWorker").start();
    }
}
