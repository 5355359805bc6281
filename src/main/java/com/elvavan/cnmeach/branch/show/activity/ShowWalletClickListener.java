/*
 * Dialog button handler that closes its CustomDialog and then opens the MyWallet screen through
 * the show activity's launchActivity; the dialog is dismissed before the launch.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class ShowWalletClickListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;
    final CustomDialog dialog;

    ShowWalletClickListener(LooveeShowTimeActivity looveeShowTimeActivity, CustomDialog customDialog) {
        this.activity = looveeShowTimeActivity;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, MyWallet.class);
        this.activity.launchActivity(intent);
    }
}
