/*
 * Negative-button handler for a CustomDialog on the rank-location screen. It only dismisses the
 * dialog and leaves the activity and any selection untouched.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class RankLocationDialogCancelListener implements
        android.content.DialogInterface.OnClickListener {
    final RankLocationActivity activity;

    final CustomDialog dialog;

    RankLocationDialogCancelListener(RankLocationActivity ranklocationactivity,
            CustomDialog customdialog) {
        activity = ranklocationactivity;
        dialog = customdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialog.dismiss();
    }
}
