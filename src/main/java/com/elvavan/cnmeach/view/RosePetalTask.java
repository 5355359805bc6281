/*
 * Each run lowers the rose's remainingCount, drops the petal for 700 ms and holds its end
 * position, then calls finish once the count reaches zero.
 */
package com.elvavan.cnmeach.view;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

class RosePetalTask implements Runnable {

    final SkillRose rose;
    final View petal;

    RosePetalTask(SkillRose rose, View petal) {
        this.rose = rose;
        this.petal = petal;
    }

    @Override
    public void run() {
        rose.remainingCount = rose.remainingCount - 1;

        // The drop distance is the rose height minus the petal height, so a 600-pixel rose and a
        // 50-pixel petal give 550 pixels.
        TranslateAnimation petalFlyAnim = new TranslateAnimation(0, 0,
                0, rose.getHeight() - petal.getHeight());
        petalFlyAnim.setDuration(700);
        petalFlyAnim.setFillAfter(true);
        petal.setVisibility(View.VISIBLE);
        petal.startAnimation(petalFlyAnim);
        LogUtil.error("test 第几朵" + rose.remainingCount);
        // finish is called as soon as the last petal starts falling, not when it lands.
        if (rose.remainingCount <= 0) {
            rose.finish();
        }

    }

}
