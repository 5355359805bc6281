/*
 * Click listener that asks the activity to request the organization list again on each click.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class OrganizationSyncClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    OrganizationSyncClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestOrgList();
    }
}
