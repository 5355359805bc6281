/*
 * Click listener that broadcasts actionRequestToSendChatbarMsg from the bar's activity, with the
 * clicked view's tag under "msg". The tag must be a Message2, or the cast throws
 * ClassCastException.
 */
package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.view.View;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;

class ChatBarTagClickListener implements android.view.View.OnClickListener {
    final ChatBarMsgUtil bar;

    ChatBarTagClickListener(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void onClick(View view) {
        Message2 msg = (Message2) view.getTag();
        Intent intent = new Intent(NotifyActions.actionRequestToSendChatbarMsg);
        intent.putExtra("msg", msg);
        this.bar.activity.sendBroadcast(intent);
    }
}
