/*
 * A click listener for a CustomDialog button that keeps the NewPersonInfo screen and the dialog it
 * was built with.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Only closes the dialog; the view is ignored.
 */
class WeddingWaitDialogListener implements View.OnClickListener {
    final CustomDialog customDialog;
    final NewPersonInfo activity;

    /**
     * The dialog passed here is the one closed on each click.
     */
    WeddingWaitDialogListener(NewPersonInfo activity, CustomDialog customDialog) {
        this.activity = activity;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        customDialog.dismiss();
    }
}
