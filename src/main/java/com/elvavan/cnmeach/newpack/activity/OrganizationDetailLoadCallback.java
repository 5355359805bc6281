/*
 * SignalListener that, on each signal, calls repairSign on the organization detail activity and
 * does nothing else.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OrganizationDetailLoadCallback implements SignalListener {
    final OrganizationDetailActivity activity;

    OrganizationDetailLoadCallback(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void onSignal() {
        activity.repairSign();
    }
}
