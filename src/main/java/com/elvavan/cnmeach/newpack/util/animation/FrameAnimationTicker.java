/*
 * Repeating tick for FrameAnimationPlayer: for each view in the player's list it sets the frame
 * resource as the background and starts it, then reposts itself 50 ms later, looping until stop
 * removes the callback.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

class FrameAnimationTicker implements Runnable {
    final FrameAnimationPlayer player;

    FrameAnimationTicker(FrameAnimationPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        for (Object object : player.views) {
            // Every element of the list must be an ImageView, or this cast throws
            // ClassCastException.
            ImageView view = (ImageView) object;
            view.setBackgroundResource(player.frameResId);
            AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
        // Reschedule itself until the player removes the callback
        player.handler.postDelayed(this, 50);
    }
}
