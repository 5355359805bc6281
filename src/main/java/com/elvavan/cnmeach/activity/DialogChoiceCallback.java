/*
 * Takes the index picked in a newpack CustomDialog list, dismisses the dialog first, then passes
 * that index with the activity to NewFriendInfo.access$8900.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class DialogChoiceCallback implements IndexListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    DialogChoiceCallback(NewFriendInfo newFriendInfo, CustomDialog customDialog) {
        this.activity = newFriendInfo;
        this.dialog = customDialog;
    }

    @Override
    public void onIndexChanged(int selectId) {
        this.dialog.dismiss();
        NewFriendInfo.access$8900(this.activity, selectId);
    }
}
