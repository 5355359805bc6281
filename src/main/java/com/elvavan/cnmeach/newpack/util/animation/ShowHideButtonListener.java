/*
 * Shows the target view while the animation runs and makes it invisible again when it ends. It
 * then plays the reset animation on the button with the captured set.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageButton;

final class ShowHideButtonListener implements Animation.AnimationListener {
    final View targetView;
    final ImageButton button;
    final AnimationSet animationSet;

    ShowHideButtonListener(View targetView, ImageButton button, AnimationSet animationSet) {
        this.targetView = targetView;
        this.button = button;
        this.animationSet = animationSet;
    }

    public void onAnimationStart(Animation animation) {
        targetView.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the view's space in the layout while hiding it.
        targetView.setVisibility(View.INVISIBLE);
        AnimationEffects.playResetAnimation(button, animationSet);
    }
}
