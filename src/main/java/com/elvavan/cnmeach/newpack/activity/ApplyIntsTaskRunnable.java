package com.elvavan.cnmeach.newpack.activity;

class ApplyIntsTaskRunnable implements Runnable {
    final NewAnimationActivity activity;
    final int[] frameIds;

    ApplyIntsTaskRunnable(NewAnimationActivity newAnimationActivity, int[] ids) {
        this.activity = newAnimationActivity;
        this.frameIds = ids;
    }

    @Override
    public void run() {
        // eggInfo must be non-null here. The reverse flag feeds createFallAnimation and is also passed on.
        this.activity.showFallingViews(this.frameIds, this.activity.createFallAnimation(this.activity.eggInfo.isReverse()), this.activity.eggInfo.isReverse());
    }
}
