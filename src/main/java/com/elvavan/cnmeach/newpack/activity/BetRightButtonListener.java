/*
 * Click listener derived from DebouncedClickListener whose onThrottledClick hook submits the
 * racetrack activity's bet through submitBet.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.alutils.DebouncedClickListener;

class BetRightButtonListener extends DebouncedClickListener {
    final RacetrackActivity activity;

    BetRightButtonListener(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        activity.submitBet();
    }
}
