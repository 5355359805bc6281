/*
 * Shows a user profile when a chat message is clicked.
 */
package com.elvavan.cnmeach.util;

import android.view.View;

import com.elvavan.cnmeach.App;

import net.dalrira.Message2;

class ChatTargetClickListener implements View.OnClickListener {
    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;
    final Message2 item;

    ChatTargetClickListener(com.elvavan.cnmeach.util.ChatMsgUtil chatmsgutil, Message2 message2) {
        super();
        chatMsgUtil = chatmsgutil;
        item = message2;
    }

    @Override
    public void onClick(View view) {
        // Both sides pass through StringUtils.removeMkTag before comparing. A message from the
        // session user picks that user, and any other sender picks the chat partner. With no
        // partner info, the previous lastTargetUser is shown again.
        if(item.getFrom() != null && StringUtils.removeMkTag(item.getFrom()).equals(StringUtils.removeMkTag(App.Session.getJid())))chatMsgUtil.lastTargetUser = App.Session.getJid();else
            if(chatMsgUtil.partnerInfo != null)chatMsgUtil.lastTargetUser = chatMsgUtil.partnerInfo.getJid();
        chatMsgUtil.showUserProfile(chatMsgUtil.lastTargetUser);
    }
}
