/*
 * Handler that animates the activity's box view. Message 0 plays the dismiss animation and message
 * 1 makes the box visible and plays the show animation. Any other value is ignored. Each animation
 * gets a listener built from this handler, which runs the next step when it completes.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvavan.duimianduixiang.R;

class AnimationHandler extends Handler {
    final AnimationActivity animActivity;

    AnimationHandler(AnimationActivity animationActivity) {
        this.animActivity = animationActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 隐藏
                Animation animationHide = AnimationUtils.loadAnimation(animActivity, R.anim.box_dismiss);
                animationHide.setAnimationListener(new HideBoxAnimationListener(this));
                animActivity.findViewById(R.id.box).startAnimation(animationHide);
                break;
            case 1: // 显示
                Animation animationIn = AnimationUtils.loadAnimation(animActivity, R.anim.box_show);
                animationIn.setAnimationListener(new ActivityAnimationListener(this));
                // Visibility is set before the animation starts, because a gone view would not
                // draw the show animation.
                animActivity.findViewById(R.id.box).setVisibility(View.VISIBLE);
                animActivity.findViewById(R.id.box).startAnimation(animationIn);
                break;
        }
    }
}
