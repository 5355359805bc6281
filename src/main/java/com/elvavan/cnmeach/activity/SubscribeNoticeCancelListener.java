/*
 * Cancel-button listener for a custom notice dialog shown from NewFriendInfo; a click only
 * dismisses the dialog and does nothing else.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class SubscribeNoticeCancelListener implements View.OnClickListener {
    final CustomDialog customDialog;
    final NewFriendInfo activity;

    SubscribeNoticeCancelListener(NewFriendInfo activity, CustomDialog customDialog) {
        this.activity = activity;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        customDialog.dismiss();
    }
}
