/*
 * Click listener that only dismisses the dialog it was given when it was built.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class OrganizationDismissListener2 implements View.OnClickListener {
    final OrganizationActivity activity;
    final CustomDialog mDialog;

    OrganizationDismissListener2(OrganizationActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
    }
}
