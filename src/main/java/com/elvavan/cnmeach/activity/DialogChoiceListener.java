/*
 * DialogInterface listener for a util CustomDialog list. It dismisses the stored dialog, not the
 * dialogInterface argument, and then forwards the selected index to NewFriendInfo.access$8900.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogChoiceListener implements DialogInterface.OnClickListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    DialogChoiceListener(NewFriendInfo newFriendInfo, CustomDialog customDialog) {
        this.activity = newFriendInfo;
        this.dialog = customDialog;
    }

    public void onClick(DialogInterface dialogInterface, int selectId) {
        this.dialog.dismiss();
        NewFriendInfo.access$8900(this.activity, selectId);
    }
}
