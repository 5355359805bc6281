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
        // The shared iapJumper is set to 14 first, so handleUrl always gets type 14 with the
        // entry's URL and the literal "app".
        this.chatMsg.iapJumper.setType(14);
        InnerGotoManager.getInstance().handleUrl(this.chatMsg.activity, this.chatMsg.iapJumper.getType(), this.shareInfo.getUrl(), "app", false);
    }
}
