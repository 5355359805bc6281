package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Button handler that dismisses the dialog stored when the listener was built. It ignores which
 * button was used and does nothing else.
 */
class DismissOnlyListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;
    final PhotoActivity activity;

    DismissOnlyListener( PhotoActivity activity, CustomDialog customDialog) {
        this.activity = activity;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }
}
