/*
 * Runnable that shows an image view and attaches the zha_xiaoren animation with
 * FlashStartEndListener, so the flash ends on a still frame while the activity stays open.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.duimianduixiang.R;

class FlashStartRunnable implements Runnable {
    final NewAnimationActivity activity;
    final ImageView view;

    FlashStartRunnable(NewAnimationActivity newAnimationActivity, ImageView imageView) {
        this.activity = newAnimationActivity;
        this.view = imageView;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.zha_xiaoren);
        animation.setAnimationListener(new FlashStartEndListener(this));
        // setAnimation attaches the animation instead of starting it; with its default start time
        // it runs when the now visible view is next drawn.
        this.view.setAnimation(animation);
    }
}
