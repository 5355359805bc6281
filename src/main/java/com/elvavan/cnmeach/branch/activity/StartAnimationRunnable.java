/*
 * Starts the frame animation set as the adventure background once this runnable is run.
 */
package com.elvavan.cnmeach.branch.activity;

import android.graphics.drawable.AnimationDrawable;

class StartAnimationRunnable implements Runnable {
    final OrgMaoXianActivity this$0;

    StartAnimationRunnable(OrgMaoXianActivity orgMaoXianActivity) {
        this.this$0 = orgMaoXianActivity;
    }

    @Override
    public void run() {
        // The cast throws if the background is some other drawable type. A null background is
        // passed over without error.
        AnimationDrawable animation = (AnimationDrawable) this.this$0.maoxianBg.getBackground();
        if (animation != null) {
            animation.start();
        }
    }
}
