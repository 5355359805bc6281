/*
 * Click handler that asks the activity to open the rank location for "total", dismisses the
 * selection popup if one exists, then finishes the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final GlobalRankActivity activity;

    CloseClickListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openRankLocation("total");
        if (activity.selectPopup != null) {
            activity.selectPopup.dismiss();
        }
        activity.finish();
    }
}
