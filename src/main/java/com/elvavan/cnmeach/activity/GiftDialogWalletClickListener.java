/*
 * Click handler for a dialog on the received-gifts screen that closes the dialog and opens the
 * MyWallet screen with the activity's animated start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class GiftDialogWalletClickListener implements View.OnClickListener {
    final RecieveGiftsAcivity activity;
    final CustomDialog dialog;

    GiftDialogWalletClickListener(RecieveGiftsAcivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is gone before the wallet screen opens.
        dialog.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent);
    }
}
