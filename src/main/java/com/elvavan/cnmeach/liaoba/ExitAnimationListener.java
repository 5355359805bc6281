package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

/**
 * Hides the own icon and finishes the activity when the exit animation ends.
 */
class ExitAnimationListener extends AnimationListenerAdapter {
    final ChatBarActivity activity;

    ExitAnimationListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hidden before finish so the icon does not show again once the animation ends.
        activity.findViewById(R.id.my_icon).setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
