/*
 * Confirm-dialog callback for the hall message list that dismisses the dialog and then applies the
 * chosen action to the stored messages and the activity's list. Action 1 deletes one message, 2
 * deletes all hall messages and reloads from offset 0, and 3 marks all read; any other value only
 * refreshes.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.Message2;

class HallMsgDeleteCallback implements SignalListener {
    final HallMsgActivity activity;
    final int action;
    final CustomDialog dialog;
    final Message2 msg;

    HallMsgDeleteCallback(HallMsgActivity hallmsgactivity, CustomDialog customdialog, int i, Message2 message2) {
        activity = hallmsgactivity;
        dialog = customdialog;
        action = i;
        msg = message2;
    }

    @Override
    public void onSignal() {
        dialog.dismiss();
        // A null message, or one whose id is empty, is skipped, so nothing is deleted from either
        // the store or the list.
        if (action == 1) {
            if (msg != null && !TextUtils.isEmpty(msg.getId())) {
                App.sessionStore.deleteMessage(msg.getId());
                activity.removeMessage(msg);
            }
        } else if (action == 2) {
            App.sessionStore.deleteAllMessages("hall");
            activity.messageCount = 0;
            activity.loadLocalMessages();
        } else if (action == 3) {
            App.sessionStore.clearUnread("hall");
            activity.markAllRead();
        }
        // This runs for every action, unknown ones included, so the "at" task and the list refresh
        // after each confirm.
        App.refreshTask("at", true);
        activity.onMessagesLoaded();
    }
}
