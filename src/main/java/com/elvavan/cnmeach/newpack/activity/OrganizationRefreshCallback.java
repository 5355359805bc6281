package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OrganizationRefreshCallback implements SignalListener {
    final OrganizationActivity activity;

    OrganizationRefreshCallback(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        // Same sequence as the join dialog: a fresh timeout wait starts before sendExitRequest.
        if (activity.requestHandle != null) {
            activity.requestHandle.cancelWait();
        }
        activity.requestHandle = new WaitTimeoutTask(activity);
        activity.requestHandle.waitForTimeout(new String[]{""});
        activity.sendExitRequest();
    }
}
