/*
 * Replays the falling views for the stored numbers, with false used for both the fall animation
 * and the flag, and eggInfo is never read.
 */
package com.elvavan.cnmeach.newpack.activity;

class IdleRefreshRunnable6 implements Runnable {

    final NewAnimationActivity activity;

    final int[] numbs;

    IdleRefreshRunnable6(NewAnimationActivity newanimationactivity, int[] aint) {
        super();
        activity = newanimationactivity;
        numbs = aint;
    }

    @Override
    public void run() {
        activity.showFallingViews(numbs, activity.createFallAnimation(false), false);
    }
}
