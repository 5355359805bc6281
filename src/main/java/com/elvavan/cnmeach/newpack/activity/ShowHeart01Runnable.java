/*
 * When run, calls the activity's showRain with 30 and the heart_01 drawable, so it can be queued
 * as a Runnable.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.duimianduixiang.R;

class ShowHeart01Runnable implements Runnable {
    ShowHeart01Runnable(NewAnimationActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.showRain(30, R.drawable.heart_01);
    }

    final NewAnimationActivity activity;
}
