/*
 * Signal callback that dismisses the confirm dialog. Only when the network and login check passes
 * does it show loading, broadcast the organization form as a create request, and replace any
 * create task with a new one.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.NotifyActions;

class SubmitEditCallback implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    final OrganizationCreateActivity activity;
    final CustomDialog dialog;

    SubmitEditCallback(OrganizationCreateActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        dialog.dismiss();
        if (App.checkNetAndLogin()) {
            activity.showLoading();
            Intent i = new Intent(NotifyActions.actionRequestOrganizationCreate);
            i.putExtra("mmOrganizationEditReq", activity.organizationForm);
            activity.sendBroadcast(i);
            // The old task is cancelled before the field is reassigned, so the receiver's
            // cancelTask reaches the new task.
            if (activity.createTask != null) {
                activity.createTask.cancelTask();
            }
            activity.createTask = new OrganizationCreateTask(activity);
            activity.createTask.execute(new String[] { "" });
        }
    }
}
