/*
 * Animation listener that hides the activity's topView once the animation ends. Only the end
 * callback is overridden, so the start and repeat events do nothing here.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class HideOnAnimationEndListener extends AnimationListenerAdapter {
    final AllMallMainActivity activity;

    HideOnAnimationEndListener(AllMallMainActivity allmallmainactivity) {
        super();
        activity = allmallmainactivity;
    }

    @Override
    public void onAnimationEnd(Animation animation1)
    {
        // Hidden with GONE, so the view also stops taking layout space.
        activity.topView.setVisibility(View.GONE);
    }
}
