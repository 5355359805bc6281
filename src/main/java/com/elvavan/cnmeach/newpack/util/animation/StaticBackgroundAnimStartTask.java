/*
 * Runnable that starts the AnimationDrawable background of the shared AnimationEffects.headerView,
 * read when run executes, so headerView must be non-null by then; a null background is skipped.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;

final class StaticBackgroundAnimStartTask implements Runnable {
    @Override
    public void run() {
        AnimationDrawable animationDrawable = (AnimationDrawable) AnimationEffects.headerView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
}
