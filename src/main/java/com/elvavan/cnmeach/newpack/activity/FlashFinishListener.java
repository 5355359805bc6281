/*
 * When the flash animation ends, it sets the owning runnable's view to a fixed flash drawable and
 * finishes the activity one second later.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class FlashFinishListener extends AnimationListenerAdapter {
    final FlashFinishRunnable owner;

    FlashFinishListener(FlashFinishRunnable flashFinishRunnable) {
        this.owner = flashFinishRunnable;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.view.setImageResource(R.drawable.flash_22_);
        // The 1000 ms delay keeps the final frame on screen before finish; the Handler posts to
        // the current thread's looper.
        new Handler().postDelayed(new FinishActivityRunnable2(this), 1000);
    }
}
