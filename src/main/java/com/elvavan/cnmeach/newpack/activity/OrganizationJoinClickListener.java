/*
 * Click listener that opens the detail of the activity's currentOrg as it stands at click time,
 * not when the listener was made.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class OrganizationJoinClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    OrganizationJoinClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enterOrgDetail(activity.currentOrg);
    }
}
