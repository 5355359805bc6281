package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;
import android.widget.PopupWindow;

import net.dalrira.ShopItem;

/**
 * The send button of a single gift: hands the gift (and whether to show the confirm dialog) to
 * the panel's listener and closes the window.
 */
class ReceiverSendListener implements View.OnClickListener {
    final GiftPopWindow window;
    final ShopItem item;
    final boolean showDialog;
    final PopupWindow popupWindow;

    ReceiverSendListener(GiftPopWindow giftpopwindow, ShopItem shopitem, boolean show, PopupWindow popupwindow) {
        window = giftpopwindow;
        item = shopitem;
        showDialog = show;
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View view) {
        window.notifySelected(item, showDialog);
        popupWindow.dismiss();
    }
}
