/*
 * Dialog button listener that closes the custom dialog it was given, if there is one, for any
 * button. Unlike WillOptionItemListener, it passes nothing to handleCoinAction.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class WillOptionCancelListener implements DialogInterface.OnClickListener {

    final NewThrowBallIndexActivity1 activity;

    final CustomDialog callback;

    WillOptionCancelListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, CustomDialog customdialog) {
        activity = newthrowballindexactivity1;
        callback = customdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if (callback != null)
            callback.dismiss();
    }
}
