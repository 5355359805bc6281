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
        // Reads eggInfo when run, so rise set and flag always agree with each other.
        activity.showFlashWithSet(numbs, activity.createRiseSet(activity.eggInfo.isEnabled()), activity.eggInfo.isEnabled());
    }
}
