package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Click handler for a dialog's cancel path. It only dismisses the CustomDialog, so no gift is
 * sent.
 */
class DismissClickListener implements View.OnClickListener {

    final CustomDialog dialog;
    final GiftItemView itemView;

    DismissClickListener(GiftItemView giftitemview, CustomDialog customdialog) {
        itemView = giftitemview;
        dialog = customdialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
