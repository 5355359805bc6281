/*
 * Dismisses the not-enough-money dialog and opens MyWallet with the activity's animated start.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class NoMoneyConfirmListener implements SignalListener {
    final OrgBoxActivity this$0;
    final CustomDialog val$dialog;

    NoMoneyConfirmListener(OrgBoxActivity orgBoxActivity, CustomDialog customDialog) {
        this.this$0 = orgBoxActivity;
        this.val$dialog = customDialog;
    }

    @Override
    public void onSignal() {
        // The dialog is dismissed before the wallet screen starts, so it does not stay behind the
        // new screen.
        this.val$dialog.dismiss();
        Intent walletI = new Intent(this.this$0, MyWallet.class);
        this.this$0.startActivityWithAnim(walletI);
    }
}
