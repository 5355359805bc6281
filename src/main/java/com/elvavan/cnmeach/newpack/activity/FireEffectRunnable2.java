/*
 * Posted task that starts the fire rain the same way, with a count of 30 and the fire1 drawable.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.duimianduixiang.R;

class FireEffectRunnable2 implements Runnable {

    final NewAnimationActivity activity;

    FireEffectRunnable2(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void run() {
        activity.showFireRain(30, R.drawable.fire1);
    }
}
