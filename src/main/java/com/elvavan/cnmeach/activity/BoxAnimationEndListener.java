/*
 * When the box animation ends, this hides the second icon, switches the box background to box2,
 * and starts a rising animation on the box. A GiftAnimationListener built from this listener
 * handles the end of that second animation.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class BoxAnimationEndListener extends AnimationListenerAdapter {

    final AnimationActivity activity;

    BoxAnimationEndListener(final AnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        activity.findViewById(R.id.icon2).setVisibility(View.GONE);
        activity.findViewById(R.id.box).setBackgroundResource(R.drawable.box2);

        // The new animation replaces the one that just ended in the activity's shared animation
        // field.
        activity.animation = AnimationUtils.loadAnimation(activity,
                R.anim.send_gift_rise);
        activity.animation.setAnimationListener(new GiftAnimationListener(this));
        activity.findViewById(R.id.box).startAnimation(activity.animation);
    }

}
