/*
 * Receives the apprentice request result broadcast for InputActivity and hands the intent to its
 * handlePhotoResult.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class ApprenticeResultReceiver extends BroadcastReceiver {
    final InputActivity activity;

    ApprenticeResultReceiver(InputActivity inputactivity) {
        activity = inputactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Loading is hidden for every intent received, even one whose action does not match.
        activity.hideLoading();
        if (intent != null && intent.getAction().equals(NotifyActions.notifyHandleApprenticeBegResult)) {
            activity.handlePhotoResult(intent);
        }
    }
}
