package com.elvavan.cnmeach.newpack.activity;

class ApplyIntsRunnable implements Runnable {
    final NewAnimationActivity activity;
    final int[] frameIds;

    ApplyIntsRunnable(NewAnimationActivity newAnimationActivity, int[] ids) {
        this.activity = newAnimationActivity;
        this.frameIds = ids;
    }

    @Override
    public void run() {
        // eggInfo must be non-null here. The reverse flag is read twice: once for
        // createFallAnimation and once passed on.
        this.activity.showFallingViews(this.frameIds, this.activity.createFallAnimation(this.activity.eggInfo.isReverse()), this.activity.eggInfo.isReverse());
    }
}
