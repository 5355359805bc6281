/*
 * Posted task that starts the activity's petal rain with a count of 30, drawing it with the fire1
 * drawable.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.duimianduixiang.R;

class FireEffectRunnable3 implements Runnable {

    final NewAnimationActivity activity;

    FireEffectRunnable3(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void run() {
        activity.showPetalRain(30, R.drawable.fire1);
    }
}
