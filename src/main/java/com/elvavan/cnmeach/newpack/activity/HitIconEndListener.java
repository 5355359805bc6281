/*
 * Listens to the hit_icon animation: its start schedules HitIconHideRunnable 300 ms later, and its
 * end finishes the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.view.animation.Animation;

class HitIconEndListener implements Animation.AnimationListener {
    final HitIconAnimationListener parent;

    HitIconEndListener(HitIconAnimationListener hiticonanimationlistener) {
        super();
        this.parent = hiticonanimationlistener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Handler handler = new Handler();
        // The delay counts from the animation's start, so the hide happens partway through any hit
        // animation longer than 300 ms.
        handler.postDelayed(new HitIconHideRunnable(this), 300L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.activity.finish();
    }
}
