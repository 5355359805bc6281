/*
 * Drives a repeating lighting flash through static state shared via AnimationEffects. Each run
 * picks a lighting view inside currentView, makes it the only visible one of the three, stores it
 * in overlayView and starts its frame animation. It then queues a LightingHider on mainHandler for
 * 600 ms later and re-posts itself after randomDelay(), so a single post keeps it cycling.
 * overlayView is the hand-off to LightingHider, which reads the field only when it fires.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.currentView;
import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.mainHandler;
import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.overlayView;
import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.random;
import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.randomDelay;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.duimianduixiang.R;

// Flashes one randomly chosen lighting view, hides it again and reschedules itself.
final class LightingAnimator implements Runnable {
    @Override
    public void run() {
        AnimationDrawable frameAnimation = null;
        // nextInt(3) + 1 yields 1, 2 or 3: 1 shows lighting2, 2 shows lighting3 and 3 shows
        // lighting1. Each branch hides the other two views, so only one flash is visible at a
        // time.
        switch (random.nextInt(3) + 1) {
            case 1:
                overlayView = currentView.findViewById(R.id.lighting2);
                currentView.findViewById(R.id.lighting2).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.lighting1).setVisibility(View.GONE);
                currentView.findViewById(R.id.lighting3).setVisibility(View.GONE);
                // The cast needs the view's background to be an AnimationDrawable, or a
                // ClassCastException is thrown.
                frameAnimation = (AnimationDrawable) currentView.findViewById(R.id.lighting2)
                        .getBackground();
                break;
            case 2:
                overlayView = currentView.findViewById(R.id.lighting3);
                currentView.findViewById(R.id.lighting3).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.lighting1).setVisibility(View.GONE);
                currentView.findViewById(R.id.lighting2).setVisibility(View.GONE);
                frameAnimation = (AnimationDrawable) currentView.findViewById(R.id.lighting3)
                        .getBackground();
                break;
            case 3:
                overlayView = currentView.findViewById(R.id.lighting1);
                currentView.findViewById(R.id.lighting1).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.lighting2).setVisibility(View.GONE);
                currentView.findViewById(R.id.lighting3).setVisibility(View.GONE);
                frameAnimation = (AnimationDrawable) currentView.findViewById(R.id.lighting1)
                        .getBackground();
                break;
            case 4:
                overlayView = currentView.findViewById(R.id.lighting1);
                currentView.findViewById(R.id.lighting1).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.lighting2).setVisibility(View.GONE);
                currentView.findViewById(R.id.lighting3).setVisibility(View.GONE);
                frameAnimation = (AnimationDrawable) currentView.findViewById(R.id.lighting1)
                        .getBackground();
                break;
        }

        frameAnimation.start();

        // Both posts are made on every run, and the hider's fixed 600 ms does not depend on the
        // next run's delay.
        mainHandler.postDelayed(new LightingHider(this), 600L);
        mainHandler.postDelayed(this, randomDelay());
    }
};
