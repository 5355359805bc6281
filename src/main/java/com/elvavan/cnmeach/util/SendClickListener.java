package com.elvavan.cnmeach.util;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;
    final com.elvavan.cnmeach.util.ChatItemViewHolder holder;

    SendClickListener(com.elvavan.cnmeach.util.ChatMsgUtil chatmsgutil,
                      com.elvavan.cnmeach.util.ChatItemViewHolder chatitemviewholder) {
        super();
        chatMsgUtil = chatmsgutil;
        holder = chatitemviewholder;
    }

    @Override
    public void onClick(View view) {
        (new com.elvavan.cnmeach.util.SendThread(this)).start();
        // The bottom layout hides right away, without waiting for the background send to finish.
        holder.bottomLayout.setVisibility(View.GONE);
    }
}
