/*
 * Runnable that shows the soft keyboard for the racetrack activity through SoftInputHelper and
 * does nothing else.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;

class BetInputFocusTask implements Runnable {
    final RacetrackActivity activity;

    BetInputFocusTask(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SoftInputHelper.showSoftInput(activity);
    }
}
