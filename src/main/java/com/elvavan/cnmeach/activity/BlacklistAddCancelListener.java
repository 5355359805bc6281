/*
 * Dismisses the CustomDialog passed at construction. The DialogInterface and which arguments are
 * not read, so every button this listener is attached to behaves the same way.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Confirming does nothing beyond dismissing the dialog it was built with.
 */
class BlacklistAddCancelListener implements DialogInterface.OnClickListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    BlacklistAddCancelListener(NewFriendInfo activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
