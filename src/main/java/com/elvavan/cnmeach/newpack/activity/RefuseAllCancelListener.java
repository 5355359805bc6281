package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Cancel button of "refuse all apprentice requests": only closes the dialog.
 */
class RefuseAllCancelListener implements View.OnClickListener {
    final TheApprenticeBegActivity activity;
    final CustomDialog dialog;

    RefuseAllCancelListener(TheApprenticeBegActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
