/*
 * Builds an explicit Intent for MyWallet with no extras and starts it through ChatMain.launch
 * right after dismissing the dialog it holds, so the wallet opens with no data about the click.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * {@link ChatMain} 中关闭对话框并打开钱包的点击监听器。
 */
class OpenWalletDialogClickListener implements View.OnClickListener {
    final ChatMain chatMain;
    final CustomDialog dialog;

    OpenWalletDialogClickListener(ChatMain chatMain, CustomDialog dialog) {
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
