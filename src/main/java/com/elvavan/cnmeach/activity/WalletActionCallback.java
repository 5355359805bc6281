/*
 * Signal callback for a CustomDialog on the received-gifts screen. On signal it dismisses the
 * dialog and then opens MyWallet with the activity's animated start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WalletActionCallback implements SignalListener {
    final RecieveGiftsAcivity activity;
    final CustomDialog dialog;

    WalletActionCallback(RecieveGiftsAcivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        // Dismissal comes first so the dialog is closed before the wallet screen starts.
        dialog.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent);
    }
}
