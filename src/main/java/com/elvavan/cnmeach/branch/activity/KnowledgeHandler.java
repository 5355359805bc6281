/*
 * Sends a knowledge contest info request whenever it receives any message, ignoring the message's
 * what and obj.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;

class KnowledgeHandler extends Handler {
    final OrgKnowledgeActivity this$0;

    KnowledgeHandler(OrgKnowledgeActivity orgKnowledgeActivity) {
        this.this$0 = orgKnowledgeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Without a network connection and login nothing is sent and the message is dropped.
        if (App.checkNetAndLogin()) {
            // The packet carries an empty parameter list; the namespace string is used both for
            // the module lookup and as the packet's namespace.
            PacketSender.sendPacket(PacketSender.buildPacket(new ArrayList(), NamespaceModuleMap.getInstance().getModuleName("jabber:moblove:knowledgecontest:info"), "jabber:moblove:knowledgecontest:info"));
        }
    }
}
