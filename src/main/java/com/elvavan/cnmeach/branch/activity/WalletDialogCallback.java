/*
 * Signal callback for the newpack CustomDialog that closes that dialog and then opens the MyWallet
 * screen through the activity's startActivityWithAnim.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WalletDialogCallback implements SignalListener {
    final SendGiftChooiceUserActivity activity;
    final CustomDialog dialog;

    WalletDialogCallback(SendGiftChooiceUserActivity activity, CustomDialog customDialog) {
        this.activity = activity;
        this.dialog = customDialog;
    }

    @Override
    public void onSignal() {
        this.dialog.dismiss();
        // An explicit intent for MyWallet is built with the activity as its context and is started
        // only after the dismiss above.
        Intent intent = new Intent(this.activity, MyWallet.class);
        this.activity.startActivityWithAnim(intent);
    }
}
