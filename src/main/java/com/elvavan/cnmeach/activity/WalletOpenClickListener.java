/*
 * Click handler that dismisses walletDialog before launching MyWallet from SwornDetailsActivity
 * with startActivityWithAnim. The dialog is therefore already closing when the new screen starts.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class WalletOpenClickListener implements View.OnClickListener {
    final SwornDetailsActivity activity;
    final CustomDialog walletDialog;

    WalletOpenClickListener(SwornDetailsActivity activity, CustomDialog walletDialog) {
        this.activity = activity;
        this.walletDialog = walletDialog;
    }

    @Override
    public void onClick(View v) {
        walletDialog.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent);
    }
}
