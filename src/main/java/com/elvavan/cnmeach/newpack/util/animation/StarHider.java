/*
 * Sets the view held in AnimationEffects.overlayView2 at run time to GONE, ending the twinkle that
 * StarAnimator posted it for 600 ms earlier.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.overlayView2;

import android.view.View;

class StarHider implements Runnable {
    final StarAnimator owner;

    StarHider(StarAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        overlayView2.setVisibility(View.GONE);
    }
};
