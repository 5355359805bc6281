/*
 * On animation end, sets the owning FlashStartRunnable's view to the fixed flash drawable, keeping
 * the activity open, unlike FlashFinishListener.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class FlashStartEndListener extends AnimationListenerAdapter {
    final FlashStartRunnable owner;

    FlashStartEndListener(FlashStartRunnable flashStartRunnable) {
        this.owner = flashStartRunnable;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.view.setImageResource(R.drawable.flash_22_);
    }
}
