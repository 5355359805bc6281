/*
 * When signalled, closes the given dialog and opens the MyWallet screen through
 * AllMallMainActivity's startActivityWithAnim.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WalletNavigationCallback implements SignalListener {

    final AllMallMainActivity activity;

    final CustomDialog popup;

    WalletNavigationCallback(AllMallMainActivity allmallmainactivity, CustomDialog dialog) {
        super();
        activity = allmallmainactivity;
        popup = dialog;
    }

    @Override
    public void onSignal() {
        // The dialog is closed before the wallet activity is started from the mall activity.
        popup.dismiss();
        Intent walletIntent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(walletIntent);
    }
}
