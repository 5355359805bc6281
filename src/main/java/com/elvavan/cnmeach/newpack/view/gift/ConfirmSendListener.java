package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;
import android.widget.PopupWindow;

import net.dalrira.ShopItem;

/**
 * The send button of a plaza gift: hands the gift to the panel's listener and closes the window.
 */
class ConfirmSendListener implements View.OnClickListener {
    final GiftPopWindow window;
    final PopupWindow popupWindow;
    final ShopItem item;

    ConfirmSendListener(GiftPopWindow giftpopwindow, PopupWindow popupwindow, ShopItem shopitem) {
        window = giftpopwindow;
        popupWindow = popupwindow;
        item = shopitem;
    }

    @Override
    public void onClick(View view) {
        window.notifySelected(item, false);
        popupWindow.dismiss();
    }
}
