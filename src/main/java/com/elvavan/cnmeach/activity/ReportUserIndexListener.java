/*
 * Takes the chosen report type index, stores it in the activity's typeIndex, and then asks the
 * activity to refresh the reason view.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

class ReportUserIndexListener implements IndexListener {
    final ReportUserActivity activity;

    ReportUserIndexListener(ReportUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        activity.typeIndex = index;
        activity.updateReasonView();
    }
}
