/*
 * Cancel listener attached to the OrganizationCreateTask progress dialog; onCancel does nothing,
 * so the task keeps its own timing after the dialog is cancelled.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

class CreateTaskCancelListener implements DialogInterface.OnCancelListener {
    final OrganizationCreateTask task;

    CreateTaskCancelListener(final OrganizationCreateTask organizationcreatetask) {
        task = organizationcreatetask;
    }

    @Override
    public void onCancel(final DialogInterface dialoginterface) {
    }
}
