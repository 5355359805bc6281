/*
 * Runnable that asks NewAnimationActivity to show the views at the stored indices with a fall
 * animation.
 */
package com.elvavan.cnmeach.newpack.activity;

class AnimationPopTask implements Runnable {
    final NewAnimationActivity activity;
    final int[] indices;

    AnimationPopTask(NewAnimationActivity activity, int[] indices) {
        this.activity = activity;
        this.indices = indices;
    }

    @Override
    public void run() {
        // The reverse flag is read from eggInfo at run time.
        activity.showFallingViews(indices,
                activity.createFallAnimation(activity.eggInfo.isReverse()), activity.eggInfo.isReverse());
    }
}
