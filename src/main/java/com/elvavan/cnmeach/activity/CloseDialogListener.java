package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Closes the delete dialog that was passed in at construction. The button index is ignored, and no
 * photo is touched, so pressing this button simply backs out of the deletion.
 */
class CloseDialogListener implements DialogInterface.OnClickListener {
    final CustomDialog delDialog;
    final PhotoActivity activity;

    CloseDialogListener( PhotoActivity activity, CustomDialog customDialog) {
        this.activity = activity;
        this.delDialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.delDialog.dismiss();
    }
}
