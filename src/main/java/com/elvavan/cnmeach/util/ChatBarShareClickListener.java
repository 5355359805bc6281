package com.elvavan.cnmeach.util;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.InnerGotoManager;

import net.dalrira.ContactEntry;

/**
 * A shared item under a chat bar message: its link is opened inside the app (type 14, as the
 * chat does).
 */
class ChatBarShareClickListener implements View.OnClickListener {
    final ChatBarMsgUtil bar;
    final ContactEntry shareInfo;

    ChatBarShareClickListener(ChatBarMsgUtil chatBarMsgUtil, ContactEntry contactEntry) {
        this.bar = chatBarMsgUtil;
        this.shareInfo = contactEntry;
    }

    @Override
    public void onClick(View v) {
        this.bar.iapJumper.setType(14);
        InnerGotoManager.getInstance().handleUrl(this.bar.activity, this.bar.iapJumper.getHandler(),
                this.shareInfo.getUrl(), "app", false);
    }
}
