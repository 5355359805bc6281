package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Only button of the organization tip dialog (OrganizationActivity.showTipDialog, shown on the
 * current activity): closes the dialog.
 */
class OrganizationTipDismissListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;

    OrganizationTipDismissListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
    }
}
