/*
 * Dialog button handler tied to the CustomDialog passed in at construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Only closes the dialog; both arguments are ignored.
 */
class MoreMenuButtonListener implements DialogInterface.OnClickListener {
    final CustomDialog customDialog;
    final NewPersonInfo activity;

    MoreMenuButtonListener(NewPersonInfo activity, CustomDialog customDialog) {
        this.activity = activity;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Closes the stored customDialog rather than arg0, so the dialog given to the constructor
        // is the one dismissed.
        customDialog.dismiss();
    }
}
