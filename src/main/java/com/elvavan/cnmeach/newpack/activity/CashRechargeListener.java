/*
 * Handles the confirm signal of a recharge prompt on MyPackageActivity. The prompt is dismissed
 * first, then the MyWallet screen opens through the activity's startActivityWithAnim.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.RechargePromptDialog;

class CashRechargeListener implements SignalListener {
    final MyPackageActivity activity;
    final RechargePromptDialog dialog;

    CashRechargeListener(MyPackageActivity activity, RechargePromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        dialog.dismiss();
        Intent walletIntent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(walletIntent);
    }
}
