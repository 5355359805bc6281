/*
 * Signal listener that closes its dialog and opens MyWallet with the activity's
 * startActivityWithAnim each time it is signalled. It holds the newpack CustomDialog, not the util
 * one held by the click listeners.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WalletOpenCallback implements SignalListener {
    final SwornDetailsActivity activity;
    final CustomDialog dialog;

    WalletOpenCallback(SwornDetailsActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        dialog.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent);
    }
}
