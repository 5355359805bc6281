package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

import com.elvavan.duimianduixiang.R;

/**
 * Flower growth animation of the encounter screen: when it ends, the "+1" counter animation plays
 * on the count view.
 */
class CountAddAnimationListener implements Animation.AnimationListener {
    final NewFastDatingActivity2 activity;
    final Animation addOneAnimation;

    CountAddAnimationListener(NewFastDatingActivity2 activity, Animation addOneAnimation) {
        this.activity = activity;
        this.addOneAnimation = addOneAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.findViewById(R.id.count_add_animation).startAnimation(addOneAnimation);
    }
}
