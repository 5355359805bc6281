/*
 * Click handler for the organization-creation screen that dismisses the given CustomDialog and
 * opens MyWallet through the activity's startActivityWithAnim helper.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class OrganizationCreateWalletListener implements View.OnClickListener {
    final OrganizationCreateActivity activity;
    final CustomDialog helper;

    OrganizationCreateWalletListener(final OrganizationCreateActivity organizationcreateactivity, final CustomDialog customdialog) {
        activity = organizationcreateactivity;
        helper = customdialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the wallet screen starts, so it is not left showing
        // underneath.
        helper.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent);
    }
}
