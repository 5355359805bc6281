/*
 * Broadcast receiver for MasterAndApprenticeDetailsActivity that handles replies to its master,
 * apprentice, graduation and fire requests. For every non-null intent it first hides the loading
 * indicator and then passes the intent to the handler that matches its action. An action outside
 * the five listed gets no further handling once the indicator is hidden.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class MasterDetailsReceiver extends BroadcastReceiver {
    final MasterAndApprenticeDetailsActivity activity;

    MasterDetailsReceiver(MasterAndApprenticeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // The indicator is hidden before matching, so it clears whichever result arrives.
            activity.hideLoading();
            // Expects a non-null action; each result action goes to its own handler on the activity.
            if (action.equals(NotifyActions.notifyGetMyMasterInformation)) {
                activity.handleMasterInfoResult(intent);
            } else if (action.equals(NotifyActions.notifyGetMyApprenticeInformation)) {
                activity.handleApprenticeInfoResult(intent);
            } else if (action.equals(NotifyActions.notifyApprenticeToGraduateResult)) {
                activity.handleGraduateResult(intent);
            } else if (action.equals(NotifyActions.notifyFireApprenticeResult)) {
                activity.handleFireApprenticeResult(intent);
            } else if (action.equals(NotifyActions.notifyFireMasterResult)) {
                activity.handleFireMasterResult(intent);
            }
        }
    }
}
