package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;

/**
 * "More" button under the apprentice-request list: asks for the next page. The button stays
 * disabled until the page arrives (handleBegList enables it again).
 */
class MoreClickListener implements View.OnClickListener {
    final TheApprenticeBegActivity activity;

    MoreClickListener(TheApprenticeBegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (App.checkNetAndLogin()) {
            activity.moreButton.setEnabled(false);
            activity.requestBegList();
        }
    }
}
