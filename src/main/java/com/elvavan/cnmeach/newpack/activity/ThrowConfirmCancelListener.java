/*
 * Click handler for a confirmation dialog that closes the CustomDialog it was built with, whatever
 * button index arrives in which.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Only dismisses the dialog. The throwing state and all views stay as they were.
 */
class ThrowConfirmCancelListener implements DialogInterface.OnClickListener {
    final NewThrowBallIndexActivity1 activity;
    final CustomDialog customDialog;

    ThrowConfirmCancelListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1, CustomDialog customDialog) {
        this.activity = newThrowBallIndexActivity1;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog is accepted, and the click then does nothing at all.
        if (this.customDialog != null) {
            this.customDialog.dismiss();
        }
    }
}
