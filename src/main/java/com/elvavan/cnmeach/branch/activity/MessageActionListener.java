package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.Message2;

/**
 * Carries out a confirmed message action chosen in a dialog, updates the local store and the
 * activity list, and then refreshes the org task.
 */
class MessageActionListener implements SignalListener {
    final int val$actionType;
    final OrgMessageActivity this$0;
    final CustomDialog val$dialog;
    final Message2 val$message;

    MessageActionListener(OrgMessageActivity orgMessageActivity, CustomDialog customDialog, int i, Message2 message2) {
        this.this$0 = orgMessageActivity;
        this.val$dialog = customDialog;
        this.val$actionType = i;
        this.val$message = message2;
    }

    @Override
    public void onSignal() {
        // The dialog is dismissed for every action type, including unknown ones.
        this.val$dialog.dismiss();
        if (this.val$actionType == 1) {
            App.sessionStore.deleteMessage(this.val$message.getMsgId());
            this.this$0.removeNotice(this.val$message);
        } else if (this.val$actionType == 2) {
            App.sessionStore.clearAll("orgmsg");
            // Resetting noticeCount matters because LoadMessagesTask passes it to loadMessages as
            // its paging count, so after a clear the next load begins again from 0.
            this.this$0.noticeCount = 0;
            this.this$0.clearNotices();
        } else if (this.val$actionType == 3) {
            App.sessionStore.markAllRead("orgmsg");
            this.this$0.markAllRead();
        }
        // This refresh and onGrabSuccess run after every action type, including an unknown one.
        App.refreshTask("org", true);
        this.this$0.onGrabSuccess("orgmsg");
    }
}
