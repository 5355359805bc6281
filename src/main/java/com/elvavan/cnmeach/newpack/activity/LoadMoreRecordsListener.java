/*
 * Click listener that calls the racetrack activity's requestMyRecords on every click; it keeps no
 * state besides the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class LoadMoreRecordsListener implements View.OnClickListener {
    final RacetrackActivity activity;

    LoadMoreRecordsListener(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestMyRecords();
    }
}
