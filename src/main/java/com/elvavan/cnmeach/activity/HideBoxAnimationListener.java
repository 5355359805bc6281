/*
 * When the animation it listens to ends, it finds the view with id box in the AnimationHandler's
 * animActivity and makes it INVISIBLE. The view stays hidden but keeps its layout space.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class HideBoxAnimationListener extends AnimationListenerAdapter {
    final AnimationHandler animationHandler;

    HideBoxAnimationListener(AnimationHandler animationHandler) {
        this.animationHandler = animationHandler;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View box = animationHandler.animActivity.findViewById(R.id.box);
        box.setVisibility(View.INVISIBLE);
    }
}
