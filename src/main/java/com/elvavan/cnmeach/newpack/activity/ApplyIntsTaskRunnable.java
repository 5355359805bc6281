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
        // packageInfo must be non-null here. The amount feeds createRiseSet and is also passed on.
        NewAnimationActivity.showFlashWithSet(this.activity, this.frameIds, this.activity.createRiseSet(this.activity.packageInfo.getAmount()), this.activity.packageInfo.getAmount());
    }
}
