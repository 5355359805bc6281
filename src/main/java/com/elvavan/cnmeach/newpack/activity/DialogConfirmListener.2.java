package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final OrganizationActivity activity;
    final CustomDialog mDialog;

    DialogConfirmListener(OrganizationActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.mDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface v, int buttonId) {
        // Either dialog button only dismisses the dialog. buttonId is not checked.
        mDialog.dismiss();
    }
}
