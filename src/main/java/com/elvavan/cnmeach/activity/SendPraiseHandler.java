/*
 * Handles a praise choice for the current chat user. Message 1 carries the praise id in msg.obj,
 * and each one logs a SEND_PRAISE event. When App.checkLogin passes and the user has a non-empty
 * JID, it broadcasts actionRequestPraiseUser with jid and id extras, clears praisePending and
 * dismisses praiseDialog.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import net.dalrira.NotifyActions;

class SendPraiseHandler extends Handler {
    final ChatMain chatMain;

    SendPraiseHandler(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String praiseId = (String) msg.obj;
            EventTracker.onEvent(this.chatMain, "SEND_PRAISE", new String[]{"评价ID"}, new String[]{praiseId});
            if (App.checkLogin()) {
                Intent intent = new Intent();
                intent.setAction(NotifyActions.actionRequestPraiseUser);
                // Without a non-empty JID, no broadcast is sent and praisePending is left as it
                // was, but the dialog below is still dismissed. If the inner login check fails,
                // the method returns before that dismissal.
                if (this.chatMain.chatUser != null && this.chatMain.chatUser.getJid() != null && !this.chatMain.chatUser.getJid().equals("")) {
                    if (App.checkLogin()) {
                        intent.putExtra("jid", this.chatMain.chatUser.getJid());
                        intent.putExtra("id", praiseId);
                        this.chatMain.sendBroadcast(intent);
                        this.chatMain.praisePending = false;
                    } else {
                        return;
                    }
                }
                if (this.chatMain.praiseDialog != null) {
                    this.chatMain.praiseDialog.dismiss();
                }
            }
        }
    }
}
