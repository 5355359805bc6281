/*
 * Signal callback used once an organization has been created. It dismisses its dialog and opens
 * the detail screen for that organization with isCreate set to true. It then finishes the create
 * screen, so going back does not return to the draft.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.Organization;

class OpenDetailCallback implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    final OrganizationCreateActivity activity;
    final CustomDialog dialog;
    final Organization organization;

    OpenDetailCallback(OrganizationCreateActivity activity, CustomDialog dialog, Organization organization) {
        this.activity = activity;
        this.dialog = dialog;
        this.organization = organization;
    }

    @Override
    public void onSignal() {
        // The dialog is closed first, while its activity is still alive.
        dialog.dismiss();
        Intent intent = new Intent(activity, OrganizationDetailActivity.class);
        intent.putExtra("id", organization.getId());
        intent.putExtra("isCreate", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
