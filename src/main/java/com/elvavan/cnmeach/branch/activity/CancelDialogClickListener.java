/*
 * Dismisses the given util CustomDialog when its view is clicked and does nothing else to the
 * activity.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CancelDialogClickListener implements View.OnClickListener {
    final SendGiftChooiceUserActivity activity;
    final CustomDialog dialog;

    CancelDialogClickListener(SendGiftChooiceUserActivity activity, CustomDialog customDialog) {
        this.activity = activity;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is closed here, while the wallet listeners that take the same dialog
        // type also open MyWallet.
        this.dialog.dismiss();
    }
}
