/*
 * Runs when the user confirms a delete dialog on the praise message screen. actionType picks the
 * work: 1 removes one message from the store and the list, 2 clears stored praise messages and
 * resets the paging count to zero, and 3 calls clearAll and marks everything read. Whatever the
 * type, the praise task is then refreshed and the messages reloaded.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.Message2;

class DeleteConfirmCallback implements SignalListener {
    final int actionType;
    final Message2 message;
    final CustomDialog dialog;
    final EvaluateActivity activity;

    DeleteConfirmCallback(EvaluateActivity activity, CustomDialog customDialog, int actionType, Message2 msg) {
        this.activity = activity;
        this.dialog = customDialog;
        this.actionType = actionType;
        this.message = msg;
    }

    @Override
    public void onSignal() {
        this.dialog.dismiss();
        if (this.actionType == 1) {
            App.sessionStore.removeMessage(this.message.getMsgId());
            this.activity.removeMessage(this.message);
        } else if (this.actionType == 2) {
            App.sessionStore.clearMessages("praise");
            this.activity.itemCount = 0;
            this.activity.clearLists();
        } else if (this.actionType == 3) {
            App.sessionStore.clearAll("praise");
            this.activity.markAllRead();
        }
        App.refreshTask("praise", true);
        this.activity.loadMessages("praise");
    }
}
