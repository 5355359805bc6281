package com.elvavan.cnmeach.newpack.activity;

/**
 * Replays the flash for numbs, with fall set and flag both taken from eggInfo.
 */
class EggRefreshRunnable implements Runnable {

    final NewAnimationActivity activity;

    final int[] numbs;

    EggRefreshRunnable(NewAnimationActivity newanimationactivity, int[] aint) {
        super();
        activity = newanimationactivity;
        numbs = aint;
    }

    @Override
    public void run() {
        // isEnabled() is read when the post runs, so a result arriving first changes both
        // arguments.
        activity.showFallingViews(numbs, activity.createFallAnimation(activity.eggInfo.isEnabled()), activity.eggInfo.isEnabled());
    }
}
