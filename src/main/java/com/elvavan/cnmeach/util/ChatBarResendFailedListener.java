package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;

import java.util.Iterator;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;

/**
 * The failure icon of an unsent chat bar message (ChatBarReceiver sets it on the row's overlay
 * icon when the service reports notifySendMsgFailed): the row is found by its icon, its message
 * is marked as sending again and is broadcast once more with actionSendMessage, as a new message
 * is sent.
 */
class ChatBarResendFailedListener implements View.OnClickListener {
    final ChatBarMsgUtil bar;

    ChatBarResendFailedListener(ChatBarMsgUtil bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        ChatBarViewHolder holder = null;
        if (view.getTag() instanceof ChatBarViewHolder) {
            holder = (ChatBarViewHolder) view.getTag();
        } else {
            Iterator it = bar.getImageHolderMap().values().iterator();
            while (it.hasNext()) {
                Object o = it.next();
                if (o instanceof ChatBarViewHolder && ((ChatBarViewHolder) o).overlayIcon == view) {
                    holder = (ChatBarViewHolder) o;
                    break;
                }
            }
        }
        if (holder == null || holder.message == null) {
            return;
        }
        Message2 message = holder.message;
        // Status 1 is "being sent" (the chat lists show the sending state for it).
        message.setStatus(1);
        view.setOnClickListener(null);
        view.setVisibility(View.GONE);
        Intent intent = new Intent(NotifyActions.actionSendMessage);
        intent.putExtra("msg", message);
        App.appContext.sendBroadcast(intent);
    }
}
