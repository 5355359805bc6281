package com.elvavan.cnmeach.newpack.activity;

class EggRefreshRunnable2 implements Runnable {

    final NewAnimationActivity activity;

    final int[] numbs;

    EggRefreshRunnable2(NewAnimationActivity newanimationactivity, int[] aint) {
        super();
        activity = newanimationactivity;
        numbs = aint;
    }

    @Override
    public void run() {
        // Reads eggInfo when run, so fall set and flag always agree with each other.
        activity.showFallingViews(numbs, activity.createFallAnimation(activity.eggInfo.isEnabled()), activity.eggInfo.isEnabled());
    }
}
