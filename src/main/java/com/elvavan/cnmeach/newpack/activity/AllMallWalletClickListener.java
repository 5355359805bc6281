/*
 * Click handler that closes the given CustomDialog and then opens the MyWallet screen through the
 * activity's startActivityWithAnim helper.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class AllMallWalletClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;
    final CustomDialog dialog;

    AllMallWalletClickListener(AllMallMainActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is closed before MyWallet starts.
        dialog.dismiss();
        Intent walletIntent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(walletIntent);
    }
}
