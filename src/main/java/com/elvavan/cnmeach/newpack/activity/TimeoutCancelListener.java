package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Dismisses the dialog and ends the throwing state. If a received ball is still pending in
 * App.currentThrowBall, the receive view is refreshed.
 */
class TimeoutCancelListener implements DialogInterface.OnClickListener {
    final NewThrowBallIndexActivity1 activity;
    final CustomDialog customDialog;

    TimeoutCancelListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1, CustomDialog customDialog) {
        this.activity = newThrowBallIndexActivity1;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.customDialog != null) {
            this.customDialog.dismiss();
        }
        this.activity.isThrowing = false;
        if (App.currentThrowBall != null) {
            this.activity.refreshReceiveState();
        }
    }
}
