/*
 * Click listener used once an organization has been created. It closes its dialog, opens that
 * organization's detail screen flagged as newly created, and finishes the create screen so it is
 * not returned to.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

import net.dalrira.Organization;

class OpenDetailClickListener implements View.OnClickListener {
    final OrganizationCreateActivity activity;
    final CustomDialog dialog;
    final Organization organization;

    OpenDetailClickListener(OrganizationCreateActivity activity, CustomDialog dialog, Organization organization) {
        this.activity = activity;
        this.dialog = dialog;
        this.organization = organization;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, OrganizationDetailActivity.class);
        intent.putExtra("id", organization.getId());
        intent.putExtra("isCreate", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
