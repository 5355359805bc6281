/*
 * When the animation this listener is attached to ends, it hides the receive_system_gold view of
 * its AnimationActivity and then finishes that activity.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class AnimationEndListener extends AnimationListenerAdapter {
    final AnimationActivity activity;

    AnimationEndListener(AnimationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.findViewById(R.id.receive_system_gold).setVisibility(View.GONE);
        this.activity.finish();
    }
};
