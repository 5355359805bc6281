/*
 * Click handler for a CustomDialog that retries loading: it dismisses the dialog, cancels any
 * current loader, starts a new OrganizationDetailTask and then calls sendPendingRequest.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class OrganizationDetailRefreshListener implements View.OnClickListener {
    final OrganizationDetailActivity activity;
    final CustomDialog helper;

    OrganizationDetailRefreshListener(final OrganizationDetailActivity organizationdetailactivity, final CustomDialog customdialog) {
        activity = organizationdetailactivity;
        helper = customdialog;
    }

    @Override
    public void onClick(View view) {
        helper.dismiss();
        if (OrganizationDetailRefreshListener.this.activity.loader != null) {
            // The previous task is cancelled before its reference is overwritten.
            OrganizationDetailRefreshListener.this.activity.loader.cancelTask();
        }
        OrganizationDetailRefreshListener.this.activity.loader = new OrganizationDetailTask(activity);
        // The new loader is started with one empty-string argument.
        OrganizationDetailRefreshListener.this.activity.loader.execute(new String[] { "" });
        OrganizationDetailRefreshListener.this.activity.sendPendingRequest();
    }
}
