/*
 * Routes three notification actions to the points transfer screen: one to handlePhotoResult, one
 * to handleGalleryResult and one to hideKeyboard. A null intent or any other action is ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class PointsTransferReceiver extends BroadcastReceiver {
    final PointsTransferActivity activity;

    PointsTransferReceiver(PointsTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Actions are matched with equals against NotifyActions fields.
            if (action.equals(NotifyActions.getSearchEvent)) {
                activity.handlePhotoResult(intent);
            } else if (action.equals(NotifyActions.pointsTransferResult)) {
                activity.handleGalleryResult(intent);
            } else if (action.equals(NotifyActions.actionPageOpened)) {
                activity.hideKeyboard();
            }
        }
    }
}
