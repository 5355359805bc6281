/*
 * Runnable that hands the stored indices and a new fall animation to
 * NewAnimationActivity.showFallingViews.
 */
package com.elvavan.cnmeach.newpack.activity;

class AnimationRippleTask implements Runnable {
    final NewAnimationActivity activity;
    final int[] indices;

    AnimationRippleTask(NewAnimationActivity activity, int[] indices) {
        this.activity = activity;
        this.indices = indices;
    }

    @Override
    public void run() {
        // The animation is built anew on each run, following eggInfo's current reverse flag.
        activity.showFallingViews(indices,
                activity.createFallAnimation(activity.eggInfo.isReverse()), activity.eggInfo.isReverse());
    }
}
