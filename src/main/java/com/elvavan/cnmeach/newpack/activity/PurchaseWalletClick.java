/*
 * Wallet button of the insufficient-funds dialog: it closes the dialog, then opens MyWallet.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class PurchaseWalletClick implements View.OnClickListener {

    final ScenePurchaseClick owner;
    final CustomDialog dialog;

    PurchaseWalletClick(ScenePurchaseClick owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent it = new Intent(owner.chatActivity, MyWallet.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above a MyWallet already in the task
        // instead of stacking another wallet on top.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.chatActivity.startActivityWithAnim(it);
    }
}
