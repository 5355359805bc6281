/*
 * Runnable that shows an image view and attaches the zha_xiaoren animation to it with
 * FlashFinishListener, so the sequence ends by closing the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.duimianduixiang.R;

class FlashFinishRunnable implements Runnable {
    final NewAnimationActivity activity;
    final ImageView view;

    FlashFinishRunnable(NewAnimationActivity newAnimationActivity, ImageView imageView) {
        this.activity = newAnimationActivity;
        this.view = imageView;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.zha_xiaoren);
        animation.setAnimationListener(new FlashFinishListener(this));
        // setAnimation attaches the animation instead of starting it; with its default start time
        // it runs when the now visible view is next drawn.
        this.view.setAnimation(animation);
    }
}
