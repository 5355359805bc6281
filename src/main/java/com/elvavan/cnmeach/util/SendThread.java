/*
 * Off the UI thread, calls LooveeService.instance.sendRequest with the chat partner's jid and 1;
 * partnerInfo must be non-null.
 */
package com.elvavan.cnmeach.util;

import net.calnovan.LooveeService;

class SendThread extends Thread {

    final com.elvavan.cnmeach.util.SendClickListener listener;

    SendThread(com.elvavan.cnmeach.util.SendClickListener sendclicklistener) {
        super();
        listener = sendclicklistener;
    }

    @Override
    public void run() {
        LooveeService.instance.sendRequest(listener.chatMsgUtil.partnerInfo.getJid(), 1);
    }
}
