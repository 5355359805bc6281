/*
 * Click handler for a button on a dialog over the received-gifts screen; it only dismisses the
 * dialog and leaves the activity open.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class GiftDialogDismissClickListener implements View.OnClickListener {
    final RecieveGiftsAcivity activity;
    final CustomDialog dialog;

    GiftDialogDismissClickListener(RecieveGiftsAcivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
