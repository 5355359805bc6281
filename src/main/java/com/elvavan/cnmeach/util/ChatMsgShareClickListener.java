package com.elvavan.cnmeach.util;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.InnerGotoManager;

import net.dalrira.ContactEntry;

class ChatMsgShareClickListener implements android.view.View.OnClickListener {
    final ChatMsgUtil chatMsg;
    final ContactEntry shareInfo;

    ChatMsgShareClickListener(ChatMsgUtil chatMsgUtil, ContactEntry contactEntry) {
        this.chatMsg = chatMsgUtil;
        this.shareInfo = contactEntry;
    }

    @Override
    public void onClick(View v) {
        // The shared iapJumper is set to type 14 first (its shares then name their source), and
        // handleUrl gets its handler with the entry's URL and the literal "app".
        this.chatMsg.iapJumper.setType(14);
        InnerGotoManager.getInstance().handleUrl(this.chatMsg.activity, this.chatMsg.iapJumper.getHandler(), this.shareInfo.getUrl(), "app", false);
    }
}
