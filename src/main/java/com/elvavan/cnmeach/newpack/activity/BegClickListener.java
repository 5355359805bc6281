package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

/**
 * Menu button in the title of the apprentice-request list: opens the options menu (its one item
 * refuses all requests).
 */
class BegClickListener implements View.OnClickListener {
    final TheApprenticeBegActivity activity;

    BegClickListener(TheApprenticeBegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openOptionsMenu();
    }
}
