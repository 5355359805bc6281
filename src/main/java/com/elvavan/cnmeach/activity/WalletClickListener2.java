/*
 * On any click of the attached view, dismisses the util CustomDialog and then opens MyWallet
 * through chatMain.launch, in that order.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class WalletClickListener2 implements View.OnClickListener {
    final ChatMain chatMain;
    final CustomDialog dialog;
    
    WalletClickListener2(ChatMain chatmain, CustomDialog customdialog) {
        super();
    	chatMain = chatmain;
    	dialog = customdialog;
    }
    
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(
				chatMain, MyWallet.class);
		chatMain.launch(intent);
	}
    
}
