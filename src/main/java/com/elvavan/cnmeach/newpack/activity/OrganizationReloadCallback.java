/*
 * Signal listener that forwards every signal to the activity's sendSignRepair and keeps no state
 * of its own.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OrganizationReloadCallback implements SignalListener {
    final OrganizationActivity activity;

    OrganizationReloadCallback(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        activity.sendSignRepair();
    }
}
