/*
 * Cancel-button listener for a custom dialog shown from NewFriendInfo; a click only dismisses the
 * dialog.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class SubscribeFullCancelListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;
    final CustomDialog dialog;

    SubscribeFullCancelListener(NewFriendInfo friendInfo, CustomDialog dialog) {
        this.friendInfo = friendInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
