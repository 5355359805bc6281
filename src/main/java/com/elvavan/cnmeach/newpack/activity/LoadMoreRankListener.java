/*
 * Click listener that asks the racetrack activity for its rank list through requestRankList on
 * every click.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class LoadMoreRankListener implements View.OnClickListener {
    final RacetrackActivity activity;

    LoadMoreRankListener(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestRankList();
    }
}
