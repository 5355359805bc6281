/*
 * Cancel listener holding a PlazaSendProgressTask; when the progress dialog is cancelled, onCancel
 * returns without acting on the task.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

class TaskCancelListener implements DialogInterface.OnCancelListener {

    final PlazaSendProgressTask task;

    TaskCancelListener(PlazaSendProgressTask plazaSendProgressTask) {
        this.task = plazaSendProgressTask;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
    }
}
