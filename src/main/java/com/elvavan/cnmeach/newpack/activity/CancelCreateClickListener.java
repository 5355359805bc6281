/*
 * Click handler for the organization-creation screen that just dismisses the CustomDialog given at
 * construction, leaving the activity untouched.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CancelCreateClickListener implements View.OnClickListener {
    final OrganizationCreateActivity activity;
    final CustomDialog helper;

    CancelCreateClickListener(final OrganizationCreateActivity organizationcreateactivity, final CustomDialog customdialog) {
        activity = organizationcreateactivity;
        helper = customdialog;
    }

    @Override
    public void onClick(View view) {
        // No other state changes on click.
        helper.dismiss();
    }
}
