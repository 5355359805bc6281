/*
 * On a tap, dismisses the custom dialog bound at construction and then opens the wallet page
 * through the activity.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Dismisses the dialog and opens the wallet page.
 */
class WalletDialogClickListener2 implements View.OnClickListener {
    final CustomDialog dialog;
    final ChatBarActivity activity;

    WalletDialogClickListener2(ChatBarActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss is called before the wallet page is opened, so the dialog closes first.
        dialog.dismiss();
        Intent goCharge = new Intent(activity, MyWallet.class);
        activity.openPage(goCharge);
    }
}
