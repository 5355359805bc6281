/*
 * Makes the target view visible when its animation starts and invisible, still holding its space
 * in the layout, when it ends.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class ShowThenHideListener implements Animation.AnimationListener {
    final View targetView;

    ShowThenHideListener(View targetView) {
        this.targetView = targetView;
    }

    public void onAnimationStart(Animation animation) {
        targetView.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        targetView.setVisibility(View.INVISIBLE);
    }
}
