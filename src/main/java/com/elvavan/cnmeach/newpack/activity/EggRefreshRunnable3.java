/*
 * Replays the falling views for the stored number array. It reads eggInfo's enabled flag at run
 * time, so the animation set it builds and the flag it passes on match.
 */
package com.elvavan.cnmeach.newpack.activity;

class EggRefreshRunnable3 implements Runnable {

    final NewAnimationActivity activity;

    final int[] numbs;

    EggRefreshRunnable3(NewAnimationActivity newanimationactivity, int[] aint) {
        super();
        activity = newanimationactivity;
        numbs = aint;
    }

    @Override
    public void run() {
        activity.showFallingViews(numbs, activity.createFallAnimation(activity.eggInfo.isEnabled()), activity.eggInfo.isEnabled());
    }
}
