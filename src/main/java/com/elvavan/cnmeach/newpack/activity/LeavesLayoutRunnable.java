/*
 * Posted task that calls the activity's showSnowRoses with the colorful_leaves_layout resource as
 * the layout to show.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.duimianduixiang.R;

class LeavesLayoutRunnable implements Runnable {

    final NewAnimationActivity activity;

    LeavesLayoutRunnable(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void run() {
        activity.showSnowRoses(R.layout.colorful_leaves_layout);
    }
}
