/*
 * When the first animation ends, shows firstView and plays the hit_icon animation on the
 * activity's iconView. HitIconEndListener then hides firstView 300 ms after that animation starts
 * and finishes the activity when it ends.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class HitIconAnimationListener extends AnimationListenerAdapter {
    final NewAnimationActivity activity;
    final ImageView firstView;
    final ImageView secondView;
    HitIconAnimationListener(NewAnimationActivity newanimationactivity, ImageView imageview, ImageView imageview1) {
        super();
        activity = newanimationactivity;
        firstView = imageview;
        secondView = imageview1;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        firstView.setVisibility(View.VISIBLE);
        Animation hitBox = AnimationUtils.loadAnimation(activity, R.anim.hit_icon);
        hitBox.setAnimationListener(new HitIconEndListener(this));
        // The animation runs on activity.iconView, not on either view held here.
        activity.iconView.startAnimation(hitBox);
    }
}
