package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Confirming does nothing beyond dismissing the dialog it was built with.
 */
class BlacklistAddCancelListener implements View.OnClickListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    BlacklistAddCancelListener(NewFriendInfo activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
