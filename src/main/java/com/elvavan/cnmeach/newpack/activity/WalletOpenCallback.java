package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.NewCustomDialog;

/**
 * Confirm of the new-style "not enough money for the luck heart" dialog: opens the wallet.
 */
class WalletOpenCallback implements SignalListener {
    final NewFastDatingActivity2 activity;
    final NewCustomDialog dialog;

    WalletOpenCallback(NewFastDatingActivity2 activity, NewCustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        activity.startActivityWithAnim(new Intent(activity, MyWallet.class));
    }
}
