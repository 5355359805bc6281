/*
 * Negative action of the timeout dialog: it closes the dialog, clears isThrowing, and refreshes
 * the receive view if App.currentThrowBall is set.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class TimeoutDialogNegativeListener implements SignalListener {
    final NewThrowBallIndexActivity1 activity;
    final CustomDialog customDialog;

    TimeoutDialogNegativeListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1, CustomDialog customDialog) {
        this.activity = newThrowBallIndexActivity1;
        this.customDialog = customDialog;
    }

    @Override
    public void onSignal() {
        if (this.customDialog != null) {
            this.customDialog.dismissDialog();
        }
        // With isThrowing false, a later countdown expiry in ThrowBallTimerHandler can show the
        // free-time result again.
        this.activity.isThrowing = false;
        if (App.currentThrowBall != null) {
            this.activity.refreshReceiveState();
        }
    }
}
