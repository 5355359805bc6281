package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Confirm button of the encounter screen's "no chance left" notice: only closes it.
 */
class DismissClickListener implements View.OnClickListener {
    final NewFastDatingActivity2 activity;
    final CustomDialog dialog;

    DismissClickListener(NewFastDatingActivity2 activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
