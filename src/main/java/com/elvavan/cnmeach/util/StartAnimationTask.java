/*
 * Starts the holder's AnimationDrawable when run. animation must be assigned first, and start runs
 * on whichever thread runs the task.
 */
package com.elvavan.cnmeach.util;

class StartAnimationTask implements Runnable {

    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;
    final com.elvavan.cnmeach.util.ChatItemViewHolder holder;

    StartAnimationTask(com.elvavan.cnmeach.util.ChatMsgUtil chatmsgutil, com.elvavan.cnmeach.util.ChatItemViewHolder chatitemviewholder) {
        super();
        chatMsgUtil = chatmsgutil;
        holder = chatitemviewholder;
    }

    @Override
    public void run() {
        holder.animation.start();
    }
}
