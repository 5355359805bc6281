/*
 * When signalled, opens the detail screen for App.myOrgId from the activity that ActivityTracker
 * reports as current, using its animated start. It does nothing while
 * OrganizationActivity.currentTab is 18.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.App;

final class OrganizationDialogDismissListener2 implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    @Override
    public void onSignal() {
        if (OrganizationActivity.currentTab != 18) {
            // The same tracked current activity is used both to build the intent and to start it.
            Intent it = new Intent(com.elvavan.cnmeach.newpack.context.ActivityTracker.getInstance().getCurrentActivity(), OrganizationDetailActivity.class);
            it.putExtra("id", App.myOrgId);
            com.elvavan.cnmeach.newpack.context.ActivityTracker.getInstance().getCurrentActivity().startActivityWithAnim(it);
        }
    }
}
