/*
 * Shows the ring on the shared currentView within whichever activity ActivityTracker reports as
 * current when this runs.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.newpack.context.ActivityTracker;

final class ShowRingRunnable implements Runnable {
    @Override
    public void run() {
        AnimationEffects.showRing(AnimationEffects.currentView, ActivityTracker.getInstance().getCurrentActivity());
    }
}
