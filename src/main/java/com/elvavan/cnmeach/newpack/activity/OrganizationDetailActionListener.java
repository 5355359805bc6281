/*
 * Click handler that asks the organization detail activity to show its more-options menu through
 * showMoreMenu; it holds no other state.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class OrganizationDetailActionListener implements View.OnClickListener {
    final OrganizationDetailActivity activity;

    OrganizationDetailActionListener(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void onClick(View view) {
        activity.showMoreMenu();
    }
}
