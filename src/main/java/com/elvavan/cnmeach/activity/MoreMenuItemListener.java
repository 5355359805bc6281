/*
 * Dismisses the CustomDialog it was built with, then passes the chosen item index to
 * NewPersonInfo.access$6300, so the dialog is always closed before the activity handles the
 * choice.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class MoreMenuItemListener implements DialogInterface.OnClickListener {
    final CustomDialog customDialog;
    final NewPersonInfo activity;

    MoreMenuItemListener(NewPersonInfo activity, CustomDialog customDialog) {
        this.activity = activity;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        customDialog.dismiss();
        NewPersonInfo.access$6300(activity, which);
    }
}
