/*
 * Left button of the racetrack bet dialog. It reads the activity's betDialog field at click time,
 * so that field must be set before any click arrives.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.alutils.DebouncedClickListener;

/**
 * Closes betDialog; clicks reach it through DebouncedClickListener's onThrottledClick.
 */
class BetLeftButtonListener extends DebouncedClickListener {
    final RacetrackActivity activity;

    BetLeftButtonListener(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        activity.betDialog.dismiss();
    }
}
