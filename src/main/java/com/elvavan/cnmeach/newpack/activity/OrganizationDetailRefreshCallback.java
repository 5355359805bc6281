/*
 * SignalListener for a ConfirmDialog that dismisses it, replaces the activity's loader with a
 * fresh OrganizationDetailTask, starts it and then calls sendPendingRequest.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.ConfirmDialog;

class OrganizationDetailRefreshCallback implements SignalListener {
    final OrganizationDetailActivity activity;
    final ConfirmDialog helper;

    OrganizationDetailRefreshCallback(final OrganizationDetailActivity organizationdetailactivity, final ConfirmDialog confirmdialog) {
        activity = organizationdetailactivity;
        helper = confirmdialog;
    }

    @Override
    public void onSignal() {
        helper.dismiss();
        if (OrganizationDetailRefreshCallback.this.activity.loader != null) {
            // The old loader is cancelled first, so only the new task remains in activity.loader.
            OrganizationDetailRefreshCallback.this.activity.loader.cancelTask();
        }
        OrganizationDetailRefreshCallback.this.activity.loader = new OrganizationDetailTask(activity);
        // The task is executed with a single empty-string argument, before the pending request is
        // sent.
        OrganizationDetailRefreshCallback.this.activity.loader.execute(new String[] { "" });
        OrganizationDetailRefreshCallback.this.activity.sendPendingRequest();
    }
}
