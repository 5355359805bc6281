/*
 * When run, calls the activity's showPetalRain with 30 and the fire1 drawable, so the fire rain
 * can be queued as a Runnable.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.duimianduixiang.R;

class FireAnimationRunnable implements Runnable {
    FireAnimationRunnable(final NewAnimationActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.showPetalRain(30, R.drawable.fire1);
    }

    final NewAnimationActivity activity;
}
