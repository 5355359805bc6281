package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Item of the gender menu (old dialog style): 0 female, 1 male, 2 all. The choice is applied with
 * the current time window; any other item (the cancel row) only closes the dialog.
 */
class GenderFilterDialogListener implements DialogInterface.OnClickListener {
    final NewLookActivity activity;
    final CustomDialog dialog;

    GenderFilterDialogListener(NewLookActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
        if (which >= 0 && which <= 2) {
            activity.genderIndex = which;
            activity.applyFilter(which, activity.timeWindMode);
        }
    }
}
