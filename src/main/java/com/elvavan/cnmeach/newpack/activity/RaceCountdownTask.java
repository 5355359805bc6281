/*
 * Countdown runnable driven by the activity's runTicks counter: each run increments it first and
 * picks the image or final action by the new value.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class RaceCountdownTask implements Runnable {
    final RacetrackActivity activity;

    RaceCountdownTask(RacetrackActivity activity) {
        this.activity = activity;
    }

    // Steps through the countdown images once per second, then hides them and starts the horses.
    @Override
    public void run() {
        // Starting from 0, ticks 1, 2 and 3 show horse_2, horse_1 and horse_go one second apart,
        // and tick 4 ends the count; runTicks must be reset before reuse.
        activity.runTicks = activity.runTicks + 1;
        switch (activity.runTicks) {
            // Reached only when runTicks was -1; this run neither changes the image nor reposts,
            // so the countdown stops there.
            case 0:
                break;
            case 1:
                activity.goStepView.setBackgroundResource(R.drawable.horse_2);
                activity.uiHandler.postDelayed(this, 1000L);
                break;
            case 2:
                activity.goStepView.setBackgroundResource(R.drawable.horse_1);
                activity.uiHandler.postDelayed(this, 1000L);
                break;
            case 3:
                activity.goStepView.setBackgroundResource(R.drawable.horse_go);
                activity.uiHandler.postDelayed(this, 1000L);
                break;
            // Tick 4 and any later value hide the countdown view and start the horses without
            // reposting, which ends the loop.
            default:
                activity.goStepView.setVisibility(View.GONE);
                activity.animateHorses();
                break;
        }
    }
}
