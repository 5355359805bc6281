/*
 * Handles the avatar popup's ta entry. It closes the popup and hands the list item's handler
 * message 11, with the Tweet itself as the message object.
 */
package com.elvavan.cnmeach.view;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

class ViewTaClickListener implements View.OnClickListener {
    @Override
    public void onClick( View view ) {
        popupWindow.dismiss();
        Message message = new Message();
        message.what = 11;
        message.obj = listener.user;
        // dispatchMessage handles the message synchronously on the calling thread rather than
        // posting it, so the handler sees the tweet before this click returns.
        listener.listItem.handler.dispatchMessage( message );
    }

    ViewTaClickListener(AvatarPopupListener cf1, PopupWindow popupwindow) {
                                                                                                        listener = cf1;
                                                                                                        popupWindow = popupwindow;
                                                                                                    }

    final AvatarPopupListener listener;
    final PopupWindow popupWindow;
}
