package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Dismisses the dialog that was captured at construction, whichever button was pressed. It changes
 * no state on the photo activity.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;
    final PhotoActivity activity;

    CancelDialogListener( PhotoActivity activity, CustomDialog customDialog) {
        this.activity = activity;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }
}
