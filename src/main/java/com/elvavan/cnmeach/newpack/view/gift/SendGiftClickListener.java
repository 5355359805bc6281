/*
 * Confirm handler for the send popup. When the window is busy, a flag that
 * ShowGiftPanelClickListener sets, it passes GiftPopWindow.currentGift to notifySelected and sets
 * App.giftSendConfirmed. Otherwise it clears that flag and shows message as a centred toast. The
 * popup is dismissed in both cases.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;

class SendGiftClickListener implements View.OnClickListener {

    final PopupWindow popupWindow;
    final String message;
    final GiftPopWindow window;

    SendGiftClickListener(GiftPopWindow giftpopwindow, String s, PopupWindow popupwindow) {
        window = giftpopwindow;
        message = s;
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View view) {
        if (window.busy) {
        	window.notifySelected(GiftPopWindow.currentGift,false);
            App.giftSendConfirmed = true;
        } else {
            App.giftSendConfirmed = false;
            ToastUtil.getInstance().showCenterToast(message);
        }
        popupWindow.dismiss();
    }
}
