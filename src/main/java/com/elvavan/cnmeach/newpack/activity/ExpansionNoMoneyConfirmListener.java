/*
 * Confirm handler for a MyPackageActivity dialog: it dismisses the dialog and opens MyWallet
 * through startActivityWithAnim.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class ExpansionNoMoneyConfirmListener implements View.OnClickListener {
    final MyPackageActivity activity;
    final CustomDialog dialog;

    ExpansionNoMoneyConfirmListener(MyPackageActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent walletIntent = new Intent(activity, MyWallet.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, a MyWallet already in the task is brought forward and the
        // activities above it are finished, instead of a second copy being stacked.
        walletIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityWithAnim(walletIntent);
    }
}
