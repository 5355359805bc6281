/*
 * Signal listener that, on each signal, cancels any pending wait task, starts a new OrgWaitTask
 * and sends the exit request, the same steps as the join dialog's confirm button.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OrganizationRefreshCallback implements SignalListener {
    final OrganizationActivity activity;

    OrganizationRefreshCallback(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        if (activity.waitTask != null) {
            activity.waitTask.cancelWait();
        }
        activity.waitTask = new OrgWaitTask(activity);
        activity.waitTask.execute(new String[]{""});
        activity.sendExitRequest();
    }
}
