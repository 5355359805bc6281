/*
 * On the dialog's signal, it dismisses the given NewCustomDialog and then calls
 * broadcastAddToBlacklist on NewFriendInfo, so the dialog is already closed when the broadcast
 * goes out.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.NewCustomDialog;

class BlacklistRemoveDialogListener implements SignalListener {
    final NewFriendInfo activity;
    final NewCustomDialog dialog;

    BlacklistRemoveDialogListener(NewFriendInfo newFriendInfo, NewCustomDialog customDialog) {
        this.activity = newFriendInfo;
        this.dialog = customDialog;
    }

    @Override
    public void onSignal() {
        this.dialog.dismiss();
        this.activity.broadcastAddToBlacklist();
    }
}
