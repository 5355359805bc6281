/*
 * If no animation is running and AnimationEffects.auxView exists, marks running as true. It then
 * passes the yes-or-no layout with a half slide and the next button with a side slide to
 * playButtonAnimation.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageButton;

import com.elvavan.duimianduixiang.R;

final class DelayedShowRunnable2 implements Runnable {
    DelayedShowRunnable2() {
    }

    public void run() {
        if (!AnimationEffects.running && AnimationEffects.auxView != null) {
            // Setting the flag before starting blocks a second run. It also makes
            // BridegroomClickListener ignore clicks until something clears the flag.
            AnimationEffects.running = true;
            View optionsLayout = AnimationEffects.auxView.findViewById(R.id.layout_yes_or_no);
            AnimationSet slideToUp = AnimationEffects.createHalfSlideAnimation(false);
            ImageButton nextButton = (ImageButton) AnimationEffects.auxView.findViewById(R.id.button_next);
            Animation slideToBottom = AnimationEffects.createSideSlideAnimation(true);
            AnimationEffects.playButtonAnimation(optionsLayout, slideToUp, nextButton, slideToBottom);
        }
    }
}
