/*
 * Dialog item handler that dismisses the CustomDialog and then passes the clicked position n
 * straight to the activity's handleMenuItem, so list order in the dialog decides the action.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class OrganizationDetailDialogClickListener implements DialogInterface.OnClickListener {
    final OrganizationDetailActivity activity;
    final CustomDialog helper;

    OrganizationDetailDialogClickListener(final OrganizationDetailActivity organizationdetailactivity, final CustomDialog customdialog) {
        activity = organizationdetailactivity;
        helper = customdialog;
    }

    @Override
    public void onClick(final DialogInterface dialoginterface, final int n) {
        helper.dismiss();
        // The index is forwarded unchanged, exactly as DialogInterface reports it.
        activity.handleMenuItem(n);
    }
}
