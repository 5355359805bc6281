/*
 * Click listener that dismisses its util CustomDialog and then opens MyWallet via ChatMain.launch;
 * the dialog is closed before the new screen is started.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class OpenWalletClickListener implements View.OnClickListener {
    final ChatMain chatMain;
    final CustomDialog dialog;

    OpenWalletClickListener(ChatMain chatMain, CustomDialog dialog) {
        this.chatMain = chatMain;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent i = new Intent(this.chatMain, MyWallet.class);
        this.chatMain.launch(i);
    }
}
