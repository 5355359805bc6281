/*
 * Click listener for the main buttons of MasterAndApprenticeActivity that branches on the clicked
 * view's id. The master and apprentice buttons log a tracking event before the activity opens the
 * matching page, and the message layout opens the apprentice request page directly.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

class MasterApprenticeClickListener implements View.OnClickListener {
    final MasterAndApprenticeActivity activity;

    MasterApprenticeClickListener(MasterAndApprenticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_msg:
                activity.openApprenticeBeg();
                return;
            case R.id.button_my_master:
                EventTracker.onEvent(activity, "SELECT_MASTER", null, null);
                activity.openMasterDetails();
                return;
            case R.id.button_my_apprentice:
                EventTracker.onEvent(activity, "SELECT_STUTEND", null, null);
                activity.openMyApprentices();
                return;
            // Clicks from any other view id are ignored.
            default:
                return;
        }
    }
}
