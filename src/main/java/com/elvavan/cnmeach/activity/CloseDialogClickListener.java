/*
 * Click listener for a CustomDialog button that only dismisses the dialog it was built with; the
 * clicked view is ignored.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CloseDialogClickListener implements View.OnClickListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    CloseDialogClickListener(NewFriendInfo newFriendInfo, CustomDialog customDialog) {
        this.activity = newFriendInfo;
        this.dialog = customDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
