package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * Hides the tip view (GONE) once its animation ends, so the view gives up its layout
 * space as well.
 */
class ShowAnimationEndListener extends AnimationListenerAdapter {
    final LooveeShowTimeActivity activity;

    ShowAnimationEndListener(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.tipView.setVisibility(View.GONE);
    }
}
