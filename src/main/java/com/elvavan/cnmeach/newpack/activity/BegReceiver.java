/*
 * Passes each apprentice-request broadcast to the matching handle method of
 * TheApprenticeBegActivity, which reads the intent itself. A null intent, a missing action and
 * unmatched actions are ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

/**
 * Apprentice-request broadcasts of TheApprenticeBegActivity: a page of requests, the result of
 * an agree / refuse, and the pending-request count.
 */
class BegReceiver extends BroadcastReceiver {
    final TheApprenticeBegActivity activity;

    BegReceiver(TheApprenticeBegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(NotifyActions.notifyGetApprenticeBegList)) {
            activity.handleBegList(intent);
        } else if (action.equals(NotifyActions.notifyHandleApprenticeBegResult)) {
            // Only the agree / refuse result ends the loading indicator, and it does so before the
            // result is handled.
            activity.hideLoading();
            activity.handleBegResult(intent);
        } else if (action.equals(NotifyActions.notifyApprenticeBegCountReceived)) {
            activity.handleBegCount(intent);
        }
    }
}
