package com.elvavan.cnmeach.branch.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * Hides the start icon once its animation ends. The other animation callbacks come from the
 * adapter base class.
 */
class RobberAnimationListener extends AnimationListenerAdapter {
    final RobberActivity this$0;

    RobberAnimationListener(RobberActivity robberActivity) {
        this.this$0 = robberActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Gone rather than invisible, so the icon no longer takes up layout space.
        this.this$0.goneView(this.this$0.startIcon);
    }
}
