/*
 * Dialog button listener that closes the custom dialog it was given, if there is one, whichever
 * button was pressed; nothing reaches the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class VoiceOptionCancelListener implements DialogInterface.OnClickListener {

    final NewThrowBallIndexActivity1 activity;

    final CustomDialog callback;

    VoiceOptionCancelListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, CustomDialog customdialog) {
        activity = newthrowballindexactivity1;
        callback = customdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if (callback != null)
            callback.dismiss();
    }
}
