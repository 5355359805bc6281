/*
 * Options-popup entry that closes the popup, logs the avatar-click event and dispatches message
 * 101 with the tweet author's username under "jid". This is the same message GiftLoadCallback
 * sends for one's own avatar.
 */
package com.elvavan.cnmeach.view;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.util.EventTracker;

class TitleClickListener implements View.OnClickListener {
    final GiftLoadCallback parent;
    final PopupWindow window;

    TitleClickListener(GiftLoadCallback parent, PopupWindow window) {
        this.parent = parent;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        this.window.dismiss();
        EventTracker.onEvent(this.parent.context, "PLAZA_VIEW_CLICK_ACATAR", null, null);
        Message msg = new Message();
        msg.what = 101;
        Intent intent = new Intent();
        intent.putExtra("jid", this.parent.tweet.getUsername());
        msg.obj = intent;
        // dispatchMessage handles the message at once instead of queuing it.
        this.parent.item.handler.dispatchMessage(msg);
    }
}
