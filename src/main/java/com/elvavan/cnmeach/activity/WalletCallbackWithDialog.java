/*
 * Signal callback that closes its CustomDialog and opens the MyWallet screen from the
 * received-gifts activity, using the activity's animated start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WalletCallbackWithDialog implements SignalListener {
    final RecieveGiftsAcivity activity;
    final CustomDialog dialog;

    WalletCallbackWithDialog(RecieveGiftsAcivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        // The dialog is dismissed before the start, so it is not left open over the gifts screen.
        dialog.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent);
    }
}
