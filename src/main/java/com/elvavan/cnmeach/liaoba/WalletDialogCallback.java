/*
 * On the signal from the prompt dialog, dismisses that dialog and then opens the wallet page
 * through the activity.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PromptDialog;

/**
 * Dismisses the dialog and opens the wallet page.
 */
class WalletDialogCallback implements SignalListener {
    final ChatBarActivity activity;
    final PromptDialog dialog;

    WalletDialogCallback(ChatBarActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        // Dismiss is called before the wallet page is opened, so the dialog is closed whether or
        // not the page opens.
        dialog.dismiss();
        Intent goCharge = new Intent(activity, MyWallet.class);
        activity.openPage(goCharge);
    }
}
