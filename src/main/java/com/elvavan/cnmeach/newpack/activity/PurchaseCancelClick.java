/*
 * Cancel button of the insufficient-funds dialog built by ScenePurchaseClick; it only dismisses
 * that dialog and makes no purchase.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class PurchaseCancelClick implements View.OnClickListener {

    final ScenePurchaseClick owner;
    final CustomDialog dialog;

    PurchaseCancelClick(ScenePurchaseClick owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
