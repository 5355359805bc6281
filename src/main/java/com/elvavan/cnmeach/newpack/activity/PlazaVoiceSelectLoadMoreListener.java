/*
 * Handles the load-more button. It increments the activity's pendingCount before starting the user
 * loading task.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class PlazaVoiceSelectLoadMoreListener implements View.OnClickListener {
    final PlazaVoiceSelectUserAcitivty activity;

    PlazaVoiceSelectLoadMoreListener(PlazaVoiceSelectUserAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingCount++;
        activity.startUserLoadTask();
    }
}
