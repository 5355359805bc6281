/*
 * Dialog button that dismisses the dialog, restarts the activity's wait task and sends the exit
 * request, in that order.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class OrganizationJoinDialogListener implements View.OnClickListener {
    final OrganizationActivity activity;
    final CustomDialog mDialog;

    OrganizationJoinDialogListener(OrganizationActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        // The old wait is cancelled before it is replaced, so the replaced task is not left
        // waiting.
        if (activity.waitTask != null) {
            activity.waitTask.cancelWait();
        }
        activity.waitTask = new OrgWaitTask(activity);
        activity.waitTask.execute(new String[]{""});
        activity.sendExitRequest();
    }
}
