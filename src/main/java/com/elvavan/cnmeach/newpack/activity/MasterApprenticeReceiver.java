/*
 * Broadcast receiver for MasterAndApprenticeActivity that hides the loading indicator for any
 * non-null intent. It then sends three result actions, master status, apprentice request count and
 * graduation permission, to the matching handlers on the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class MasterApprenticeReceiver extends BroadcastReceiver {
    final MasterAndApprenticeActivity activity;

    MasterApprenticeReceiver(MasterAndApprenticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // The indicator is hidden before the action is matched, so an action that matches none
            // of the three still clears it.
            activity.hideLoading();
            if (action.equals(NotifyActions.notifyGetMasterAndApprenticeStatus)) {
                activity.handleMasterStatusResult(intent);
            } else if (action.equals(NotifyActions.notifyApprenticeBegCountReceived)) {
                activity.handleBegCountResult(intent);
            } else if (action.equals(NotifyActions.notifyMasterAllowApprenticeToGraduate)) {
                activity.handleGraduationAllowed(intent);
            }
        }
    }
}
