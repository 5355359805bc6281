/*
 * Cancel listener built around an OrganizationDetailTask; onCancel is empty, so cancelling the
 * dialog makes no call on the task.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

class OrganizationDetailTaskCancelListener implements DialogInterface.OnCancelListener {
    final OrganizationDetailTask task;

    OrganizationDetailTaskCancelListener(final OrganizationDetailTask progressloader) {
        task = progressloader;
    }

    @Override
    public void onCancel(final DialogInterface dialoginterface) {
    }
}
