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
        // packageInfo must be non-null here. The amount is read twice: once for createRiseSet and
        // once passed on.
        NewAnimationActivity.showFlashWithSet(this.activity, this.frameIds, this.activity.createRiseSet(this.activity.packageInfo.getAmount()), this.activity.packageInfo.getAmount());
    }
}
