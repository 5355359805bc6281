/*
 * On every touch event it posts code 43 to messageHandler and hides touchOverlay. It returns
 * false, so the event is not consumed and the touched view still handles it.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
    final ChatMain chatMain;

    ChatTouchListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Message message = chatMain.messageHandler.obtainMessage();
        message.what = 43;
        chatMain.messageHandler.sendMessage(message);

        chatMain.touchOverlay.setVisibility(View.GONE);
        return false;
    }
}
