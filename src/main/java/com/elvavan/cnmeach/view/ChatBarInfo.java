/*
 * Options-popup entry that closes the popup and hands the parent's tweet to the list item's
 * handler as message code 11, as ActionOneClickListener does.
 */
package com.elvavan.cnmeach.view;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

class ChatBarInfo implements View.OnClickListener {
    final GiftLoadCallback parent;
    final PopupWindow window;

    ChatBarInfo(GiftLoadCallback parent, PopupWindow window) {
        this.parent = parent;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        this.window.dismiss();
        Message msg = new Message();
        msg.what = 11;
        msg.obj = this.parent.tweet;
        this.parent.item.handler.dispatchMessage(msg);
    }
}
