package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

/**
 * Tap on the empty area around the filter popup: the gender highlight goes back to the filter in
 * use and the popup closes without a request. A picked time window is kept for the next request.
 */
class FilterResetClickListener implements View.OnClickListener {
    final NewLookActivity activity;

    FilterResetClickListener(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingFilter = false;
        activity.genderIndex = activity.genderFilter;
        activity.updateFilterButtons();
        activity.dismissNotice();
    }
}
