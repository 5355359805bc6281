/*
 * Click handler bound to a CustomDialog on the organization detail screen; clicking only dismisses
 * that dialog and makes no call on the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class OrganizationDetailCancelListener implements View.OnClickListener {
    final OrganizationDetailActivity activity;
    final CustomDialog helper;

    OrganizationDetailCancelListener(final OrganizationDetailActivity organizationdetailactivity, final CustomDialog customdialog) {
        activity = organizationdetailactivity;
        helper = customdialog;
    }

    @Override
    public void onClick(View view) {
        // The activity is kept but not touched here.
        helper.dismiss();
    }
}
