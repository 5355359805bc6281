/*
 * Click listener that broadcasts a chat item's message as actionSendMessage through
 * App.appContext. The clicked view's tag must be a ChatItemViewHolder, and its itemData goes out
 * under "msg".
 */
package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;

import net.dalrira.NotifyActions;

class ChatMsgAudioClickListener implements android.view.View.OnClickListener {
    final ChatMsgUtil chatMsg;

    ChatMsgAudioClickListener(ChatMsgUtil chatMsgUtil) {
        this.chatMsg = chatMsgUtil;
    }

    @Override
    public void onClick(View view) {
        ChatItemViewHolder holder = (ChatItemViewHolder) view.getTag();
        // prepareResend runs before itemData is read, so any change it makes to the holder is part
        // of what gets broadcast.
        this.chatMsg.prepareResend(holder);
        Intent intent = new Intent(NotifyActions.actionSendMessage);
        intent.putExtra("msg", holder.itemData);
        App.appContext.sendBroadcast(intent);
    }
}
