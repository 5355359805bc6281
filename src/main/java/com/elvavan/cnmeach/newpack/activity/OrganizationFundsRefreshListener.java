/*
 * Click handler that reloads the funds list by calling requestFundRecords on the funds activity it
 * was given.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class OrganizationFundsRefreshListener implements View.OnClickListener {
    final OrganizationFundsActivity activity;

    OrganizationFundsRefreshListener(final OrganizationFundsActivity organizationfundsactivity) {
        activity = organizationfundsactivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestFundRecords();
    }
}
