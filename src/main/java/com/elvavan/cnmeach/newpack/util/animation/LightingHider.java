/*
 * Hides whatever view AnimationEffects.overlayView holds at the moment it runs, ending a flash
 * that LightingAnimator posted it for 600 ms earlier.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.overlayView;

import android.view.View;

class LightingHider implements Runnable {
    final LightingAnimator owner;

    LightingHider(LightingAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        overlayView.setVisibility(View.GONE);
    }
};
