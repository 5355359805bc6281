/*
 * Handles the right button of the package-full dialog built by PropHandler. It only dismisses that
 * dialog and never uses the handler reference.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class PropsBuyFailDialogCancelListener implements android.view.View.OnClickListener {
    final PropHandler handler;
    final CustomDialog dialog;
    
    PropsBuyFailDialogCancelListener(PropHandler handler, CustomDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
