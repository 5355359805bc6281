/*
 * Replays the falling views for the stored numbers, always building the animation with false and
 * passing false as the flag.
 */
package com.elvavan.cnmeach.newpack.activity;

class IdleRefreshRunnable2 implements Runnable {

    final NewAnimationActivity activity;

    final int[] numbs;

    IdleRefreshRunnable2(NewAnimationActivity newanimationactivity, int[] aint) {
        super();
        activity = newanimationactivity;
        numbs = aint;
    }

    @Override
    public void run() {
        activity.showFallingViews(numbs, activity.createFallAnimation(false), false);
    }
}
