/*
 * Cancel button of a CustomDialog opened from NewThrowBallIndexActivity1: it only dismisses that
 * dialog.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class GiftFailCancelListener implements View.OnClickListener {

    final NewThrowBallIndexActivity1 activity;

    final CustomDialog callback;

    GiftFailCancelListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, CustomDialog customdialog) {
        activity = newthrowballindexactivity1;
        callback = customdialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is stored in the field named callback; with a null dialog the click does
        // nothing.
        if (callback != null)
            callback.dismiss();
    }
}
