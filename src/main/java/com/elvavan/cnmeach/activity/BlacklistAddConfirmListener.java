/*
 * Button handler that pairs a CustomDialog with its NewFriendInfo screen. The which argument is
 * ignored, so any button this listener is attached to dismisses the dialog and triggers the
 * blacklist broadcast.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Dismisses the dialog first, then has the screen send the add-to-blacklist broadcast.
 */
class BlacklistAddConfirmListener implements DialogInterface.OnClickListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    BlacklistAddConfirmListener(NewFriendInfo newFriendInfo, CustomDialog customDialog) {
        this.activity = newFriendInfo;
        this.dialog = customDialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
        this.activity.broadcastAddToBlacklist();
    }
}
