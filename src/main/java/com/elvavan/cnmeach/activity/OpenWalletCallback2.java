/*
 * On signal, dismisses the newpack CustomDialog first and then starts MyWallet through
 * ChatMain.launch, so the dialog does not remain open while the wallet opens.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class OpenWalletCallback2 implements SignalListener {
    final ChatMain chatMain;
    final CustomDialog dialog;

    OpenWalletCallback2(ChatMain chatMain, CustomDialog dialog) {
        this.chatMain = chatMain;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        this.dialog.dismiss();
        Intent i = new Intent(this.chatMain, MyWallet.class);
        this.chatMain.launch(i);
    }
}
