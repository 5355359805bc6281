/*
 * Click handler that dismisses its dialog and then opens MyWallet through the activity's
 * startActivityWithAnim. Because it dismisses first, the dialog is already closed when the user
 * comes back from the wallet.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class WalletDialogOpenListener implements View.OnClickListener {
    final SwornDetailsActivity activity;
    final CustomDialog dialog;

    WalletDialogOpenListener(SwornDetailsActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent);
    }
}
