/*
 * Chains the throw animation. When it starts, the action row, the scrolling text layout and the
 * mini ball are hidden. When it ends, the throw ball image runs translateUpAnim.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.duimianduixiang.R;

class ThrowAnimListener implements Animation.AnimationListener {

    final NewThrowBallIndexActivity1 activity;

    ThrowAnimListener(NewThrowBallIndexActivity1 newthrowballindexactivity1) {
        activity = newthrowballindexactivity1;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.throwBallImage.startAnimation(activity.translateUpAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.actionLayout.setVisibility(View.GONE);
        activity.hideViewById(R.id.scroll_txt_layout);
        // miniBallImage can be null, so it is hidden only when present.
        if (activity.miniBallImage != null)
            activity.miniBallImage.setVisibility(View.GONE);
    }
}
