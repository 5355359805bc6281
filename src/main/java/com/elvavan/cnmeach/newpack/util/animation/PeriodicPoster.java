/*
 * Re-posts itself on mainHandler after each randomDelay() and does nothing else per run, so once
 * posted it keeps recurring.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.mainHandler;
import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.randomDelay;

final class PeriodicPoster implements Runnable {
    @Override
    public void run() {
        mainHandler.postDelayed(this, randomDelay());
    }
};
