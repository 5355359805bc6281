/*
 * Confirm-button listener for a custom dialog shown from NewFriendInfo: a click starts the
 * subscribe-prop purchase through PropsBuyUtils for the activity, then dismisses the dialog.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;

class SubscribeFullConfirmListener implements View.OnClickListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    SubscribeFullConfirmListener(NewFriendInfo newFriendInfo, CustomDialog customDialog) {
        this.activity = newFriendInfo;
        this.dialog = customDialog;
    }

    public void onClick(View v) {
        PropsBuyUtils.startSubscribeProp(this.activity);
        this.dialog.dismiss();
    }
}
