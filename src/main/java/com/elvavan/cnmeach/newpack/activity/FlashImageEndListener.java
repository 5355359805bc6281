/*
 * Animation listener that, when the animation ends, sets its image view to a fixed flash drawable
 * so the view keeps that frame; unlike FlashFinishListener it leaves the activity open.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class FlashImageEndListener extends AnimationListenerAdapter {
    final NewAnimationActivity activity;
    final ImageView view;

    FlashImageEndListener(NewAnimationActivity newAnimationActivity, ImageView imageView) {
        this.activity = newAnimationActivity;
        this.view = imageView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setImageResource(R.drawable.flash_22_);
    }
}
