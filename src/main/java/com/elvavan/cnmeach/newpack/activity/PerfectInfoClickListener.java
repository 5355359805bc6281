/*
 * Confirm listener that logs a PERFECT_INFOMATION_SURE_COUNT event, dismisses the dialog and calls
 * onPlayStop. Both fields are assigned after construction and must be set before a click.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;

class PerfectInfoClickListener implements View.OnClickListener {
    CustomDialog dialog;
    NewFastDatingActivity2 activity;

    PerfectInfoClickListener() {
        super();
    }

    @Override
    public void onClick(View view) {
        EventTracker.onEvent(this.activity, "PERFECT_INFOMATION_SURE_COUNT", null, null);
        this.dialog.dismiss();
        this.activity.onPlayStop();
    }
}
