/*
 * Schedules AnimationEffects.clearRunnable on mainHandler two seconds after the animation starts,
 * whatever time it ends.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.animation.Animation;

final class ShowClearListener implements Animation.AnimationListener {
    ShowClearListener() {
    }

    public void onAnimationStart(Animation animation) {
        // Each start posts again, so a restarted animation queues one more run.
        AnimationEffects.mainHandler.postDelayed(AnimationEffects.clearRunnable, 2000L);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
    }
}
