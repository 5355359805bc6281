/*
 * Cancel listener attached to WaitDialogTask's progress dialog; onCancel takes no action, so
 * cancelling the dialog leaves the wait loop running.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

class WaitDialogCancelListener implements DialogInterface.OnCancelListener {

    final WaitDialogTask task;

    WaitDialogCancelListener(WaitDialogTask waitDialogTask) {
        this.task = waitDialogTask;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // do nothing
    }
}
