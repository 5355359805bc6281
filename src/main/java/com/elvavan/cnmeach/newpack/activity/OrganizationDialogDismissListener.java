/*
 * Click listener whose only effect is to dismiss the CustomDialog passed to its constructor,
 * whatever view was clicked.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class OrganizationDialogDismissListener implements View.OnClickListener {
    final OrganizationActivity activity;
    final CustomDialog mDialog;

    OrganizationDialogDismissListener(OrganizationActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
    }
}
