/*
 * Attached by WaitDialogTask2 to its progress dialog and keeps a reference to that task.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

class WaitCancelListener implements DialogInterface.OnCancelListener {

    final WaitDialogTask2 task;

    WaitCancelListener(WaitDialogTask2 task) {
        super();
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

}
