package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Confirming does nothing beyond dismissing the dialog it was built with.
 */
class ConfirmClickListener2 implements View.OnClickListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    ConfirmClickListener2(NewFriendInfo activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
