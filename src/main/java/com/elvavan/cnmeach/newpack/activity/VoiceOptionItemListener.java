/*
 * Dialog click listener that closes the custom dialog, if there is one, and then passes the
 * clicked index to the activity's handleVoiceAction.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class VoiceOptionItemListener implements DialogInterface.OnClickListener {

    final NewThrowBallIndexActivity1 activity;

    final CustomDialog callback;

    VoiceOptionItemListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, CustomDialog customdialog) {
        activity = newthrowballindexactivity1;
        callback = customdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if (callback != null)
            callback.dismiss();
        // Runs even when there is no dialog to dismiss.
        activity.handleVoiceAction(i);
    }
}
