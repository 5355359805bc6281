/*
 * Forwards any click to the activity's onHeaderClick, whichever view was clicked.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class ReqlistClickListener implements View.OnClickListener {

    final OrganizationReqlistActivity activity;

    ReqlistClickListener(OrganizationReqlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHeaderClick();
    }

}
