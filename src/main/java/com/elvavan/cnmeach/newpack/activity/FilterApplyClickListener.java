package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

/**
 * Confirm button of the filter popup: marks the choice as pending and closes the popup;
 * onNoticeDismissed then applies it.
 */
class FilterApplyClickListener implements View.OnClickListener {
    final NewLookActivity activity;

    FilterApplyClickListener(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingFilter = true;
        activity.dismissNotice();
    }
}
