/*
 * Click handler for a dialog's confirm button. It closes the CustomDialog first, then hands the
 * gift, its list and its position to GiftItemView.dispatchGiftSend. All of these are captured at
 * construction, so they reflect the item chosen when the dialog was built.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

import java.util.ArrayList;

import net.dalrira.ShopItem;

class ConfirmGiftClickListener implements View.OnClickListener {

    final int index;
    final ArrayList dataSet;
    final ShopItem item;
    final CustomDialog dialog;
    final GiftItemView itemView;

    ConfirmGiftClickListener(GiftItemView giftitemview, CustomDialog customdialog, ShopItem shopitem, ArrayList arraylist, int i) {
        itemView = giftitemview;
        dialog = customdialog;
        item = shopitem;
        dataSet = arraylist;
        index = i;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        itemView.dispatchGiftSend(item, dataSet, index);
    }
}
