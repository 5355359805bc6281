/*
 * Signal handler for a PopupDialog action on NewThrowBallIndexActivity1. It closes the dialog,
 * opens the MyWallet screen, resets the ball form and hides the throwing layout. Afterwards the
 * screen shows the received-ball state when App.currentThrowBall is set, and otherwise the action
 * layout and the mini ball.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;

class GiftFailDialogRechargeListener implements SignalListener {

    final NewThrowBallIndexActivity1 activity6;
    final PopupDialog callback;

    GiftFailDialogRechargeListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, PopupDialog customdialog) {
        activity6 = newthrowballindexactivity1;
        callback = customdialog;
    }

    @Override
    public void onSignal() {
        if (callback != null)
            callback.dismiss();
        Intent intent = new Intent(activity6, com.elvavan.cnmeach.activity.MyWallet.class);
        activity6.startActivityWithAnim(intent);
        activity6.resetBallForm();
        activity6.throwBallLayout.setVisibility(View.GONE);
        // A pending current ball takes priority over rebuilding the action layout.
        if (App.currentThrowBall != null) {
            activity6.refreshReceiveState();
        } else
        if (activity6.throwBallLayout.getVisibility() == View.GONE) {
            activity6.updateActionLayout();
            if (activity6.miniBallImage != null)
                activity6.miniBallImage.setVisibility(View.VISIBLE);
        }
    }
}
