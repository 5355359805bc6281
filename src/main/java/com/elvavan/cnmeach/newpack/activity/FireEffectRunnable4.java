/*
 * Posted task that starts the petal rain the same way, with a count of 30 and the fire1 drawable.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.duimianduixiang.R;

class FireEffectRunnable4 implements Runnable {

    final NewAnimationActivity activity;

    FireEffectRunnable4(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void run() {
        activity.showPetalRain(30, R.drawable.fire1);
    }
}
