/*
 * Cycles a star twinkle using the static fields shared through AnimationEffects. Each run looks up
 * the star views inside currentView, leaves exactly one visible, records it in overlayView2 and
 * starts its background frame animation. It then queues a StarHider on mainHandler for 600 ms and
 * re-posts itself after randomDelay(), so one post keeps the loop going. StarHider reads
 * overlayView2 only when it fires, so the field must be set before the hider is queued, and the
 * order in run guarantees this.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.currentView;
import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.mainHandler;
import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.overlayView2;
import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.random;
import static com.elvavan.cnmeach.newpack.util.animation.AnimationEffects.randomDelay;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.duimianduixiang.R;

// Twinkles one randomly chosen star view, hides it again and reschedules itself.
final class StarAnimator implements Runnable {
    @Override
    public void run() {
        AnimationDrawable frameAnimation = null;

        // random.nextInt(3) + 1 gives 1, 2 or 3, which select star2, star3 and star4 in turn; each
        // selection sets the other four stars to GONE.
        switch (random.nextInt(3) + 1) {
            case 1:
                // overlayView2 is assigned here so that the hider queued below acts on this same
                // star, unless a later run reassigns the field first.
                overlayView2 = currentView.findViewById(R.id.star2);
                currentView.findViewById(R.id.star2).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.star1).setVisibility(View.GONE);
                currentView.findViewById(R.id.star3).setVisibility(View.GONE);
                currentView.findViewById(R.id.star4).setVisibility(View.GONE);
                currentView.findViewById(R.id.star5).setVisibility(View.GONE);
                // getBackground() must return an AnimationDrawable for this cast to succeed.
                frameAnimation = (AnimationDrawable) currentView.findViewById(R.id.star2)
                        .getBackground();
                break;
            case 2:
                overlayView2 = currentView.findViewById(R.id.star3);
                currentView.findViewById(R.id.star3).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.star1).setVisibility(View.GONE);
                currentView.findViewById(R.id.star2).setVisibility(View.GONE);
                currentView.findViewById(R.id.star4).setVisibility(View.GONE);
                currentView.findViewById(R.id.star5).setVisibility(View.GONE);
                frameAnimation = (AnimationDrawable) currentView.findViewById(R.id.star3)
                        .getBackground();
                break;
            case 3:
                overlayView2 = currentView.findViewById(R.id.star4);
                currentView.findViewById(R.id.star4).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.star1).setVisibility(View.GONE);
                currentView.findViewById(R.id.star2).setVisibility(View.GONE);
                currentView.findViewById(R.id.star3).setVisibility(View.GONE);
                currentView.findViewById(R.id.star5).setVisibility(View.GONE);
                frameAnimation = (AnimationDrawable) currentView.findViewById(R.id.star4)
                        .getBackground();
                break;
            case 4:
                overlayView2 = currentView.findViewById(R.id.star1);
                currentView.findViewById(R.id.star1).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.star2).setVisibility(View.GONE);
                currentView.findViewById(R.id.star3).setVisibility(View.GONE);
                currentView.findViewById(R.id.star4).setVisibility(View.GONE);
                currentView.findViewById(R.id.star5).setVisibility(View.GONE);
                frameAnimation = (AnimationDrawable) currentView.findViewById(R.id.star1)
                        .getBackground();
                break;
            case 5:
                overlayView2 = currentView.findViewById(R.id.star5);
                currentView.findViewById(R.id.star5).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.star1).setVisibility(View.GONE);
                currentView.findViewById(R.id.star2).setVisibility(View.GONE);
                currentView.findViewById(R.id.star3).setVisibility(View.GONE);
                currentView.findViewById(R.id.star4).setVisibility(View.GONE);
                frameAnimation = (AnimationDrawable) currentView.findViewById(R.id.star5)
                        .getBackground();
                break;
        }

        // Starting the drawable makes the visible star play its frames instead of holding the
        // first one.
        frameAnimation.start();

        // The 600 ms hide and the self re-post are queued independently. If randomDelay() returned
        // less than 600, the next run would replace overlayView2 before this hider fires, and the
        // hider would hide the newer star.
        mainHandler.postDelayed(new StarHider(this), 600L);
        mainHandler.postDelayed(this, randomDelay());
    }
};
