/*
 * On a dialog signal, dismisses the dialog first and then launches MyWallet through
 * chatMain.launch, so the dialog is closed before the wallet screen opens.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WalletActionListener implements SignalListener {
    final ChatMain chatMain;
    final CustomDialog dialog;
    
    WalletActionListener(ChatMain chatmain, CustomDialog customdialog) {
        super();
    	chatMain = chatmain;
    	dialog = customdialog;
    }
    
	@Override
	public void onSignal() {
		dialog.dismiss();
		Intent intent = new Intent(
				chatMain, MyWallet.class);
		chatMain.launch(intent);
	}
}
