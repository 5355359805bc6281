package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Confirm button of the encounter screen's "not enough money for the luck heart" dialog: closes
 * it and opens the wallet.
 */
class WalletOpenClickListener implements View.OnClickListener {
    final NewFastDatingActivity2 activity;
    final CustomDialog dialog;

    WalletOpenClickListener(NewFastDatingActivity2 activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivityWithAnim(new Intent(activity, MyWallet.class));
    }
}
