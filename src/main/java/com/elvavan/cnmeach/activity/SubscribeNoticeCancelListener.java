package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Cancel button: it only closes the dialog. The activity reference is kept but not used.
 */
class SubscribeNoticeCancelListener implements DialogInterface.OnClickListener {
    final CustomDialog customDialog;
    final NewFriendInfo activity;

    SubscribeNoticeCancelListener(NewFriendInfo activity, CustomDialog customDialog) {
        this.activity = activity;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        customDialog.dismiss();
    }
}
