package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

/**
 * Each click calls requestRankList; the clicked view is not used.
 */
class RaceDetailClickListener implements View.OnClickListener {
    final RacetrackActivity activity;

    RaceDetailClickListener(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestRankList();
    }
}
