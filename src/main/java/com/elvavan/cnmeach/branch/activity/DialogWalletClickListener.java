/*
 * Click handler for a util CustomDialog that closes the dialog and then opens the MyWallet screen
 * through the activity's startActivityWithAnim.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class DialogWalletClickListener implements View.OnClickListener {
    final SendGiftChooiceUserActivity activity;
    final CustomDialog dialog;

    DialogWalletClickListener(SendGiftChooiceUserActivity activity, CustomDialog customDialog) {
        this.activity = activity;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the wallet screen is started, so it is already closed
        // when MyWallet opens.
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, MyWallet.class);
        this.activity.startActivityWithAnim(intent);
    }
}
