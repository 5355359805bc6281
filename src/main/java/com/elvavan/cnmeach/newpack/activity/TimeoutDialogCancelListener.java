/*
 * Cancel action of the timeout dialog: it ends the throwing state and refreshes the receive view
 * when a ball is pending; it holds no dialog to close.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class TimeoutDialogCancelListener implements SignalListener {
    final NewThrowBallIndexActivity1 activity;

    TimeoutDialogCancelListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1) {
        this.activity = newThrowBallIndexActivity1;
    }

    @Override
    public void onSignal() {
        this.activity.isThrowing = false;
        if (App.currentThrowBall != null) {
            this.activity.refreshReceiveState();
        }
    }
}
