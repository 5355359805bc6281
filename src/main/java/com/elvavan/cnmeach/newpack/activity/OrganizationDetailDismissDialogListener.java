/*
 * Dialog button handler that dismisses the CustomDialog and ignores which button or index was
 * pressed.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class OrganizationDetailDismissDialogListener implements DialogInterface.OnClickListener {
    final OrganizationDetailActivity activity;
    final CustomDialog helper;

    OrganizationDetailDismissDialogListener(final OrganizationDetailActivity organizationdetailactivity, final CustomDialog customdialog) {
        activity = organizationdetailactivity;
        helper = customdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // Unlike the menu item handler, the index i is not forwarded to the activity.
        helper.dismiss();
    }
}
