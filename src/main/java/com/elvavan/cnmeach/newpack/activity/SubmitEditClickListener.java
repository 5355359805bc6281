/*
 * Click listener that closes the confirm dialog. When the network and login check passes, it shows
 * loading, broadcasts the form as the create request and starts a fresh create task.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;

import net.dalrira.NotifyActions;

class SubmitEditClickListener implements View.OnClickListener {
    final OrganizationCreateActivity activity;
    final CustomDialog dialog;

    SubmitEditClickListener(OrganizationCreateActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (App.checkNetAndLogin()) {
            activity.showLoading();
            Intent i = new Intent(NotifyActions.actionRequestOrganizationCreate);
            i.putExtra("mmOrganizationEditReq", activity.organizationForm);
            activity.sendBroadcast(i);
            // Cancelling before reassignment leaves at most one task referenced, and the reply
            // receiver cancels that one.
            if (activity.createTask != null) {
                activity.createTask.cancelTask();
            }
            activity.createTask = new OrganizationCreateTask(activity);
            activity.createTask.execute(new String[] { "" });
        }
    }
}
