/*
 * Cancel signal of a PopupDialog from NewThrowBallIndexActivity1: it dismisses that dialog when
 * one was given and does nothing else.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;

class GiftFailDialogCancelListener implements SignalListener {

    final NewThrowBallIndexActivity1 activity5;
    final PopupDialog callback;

    GiftFailDialogCancelListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, PopupDialog customdialog) {
        activity5 = newthrowballindexactivity1;
        callback = customdialog;
    }

    @Override
    public void onSignal() {
        // The stored activity is not read here, and a null dialog makes the signal a no-op.
        if (callback != null)
            callback.dismiss();
    }
}
