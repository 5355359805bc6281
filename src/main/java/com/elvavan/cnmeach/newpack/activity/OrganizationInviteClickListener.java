/*
 * Click listener that opens the organization activity's more menu, whichever view was clicked.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class OrganizationInviteClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    OrganizationInviteClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showMoreMenu();
    }
}
