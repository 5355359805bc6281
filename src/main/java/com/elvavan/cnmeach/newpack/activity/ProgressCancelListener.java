/*
 * Cancel listener for the wait task's progress dialog. Its onCancel takes no action, so a user
 * cancel closes the dialog without stopping the task.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final BackgroundLoadTask task;

    ProgressCancelListener(BackgroundLoadTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
