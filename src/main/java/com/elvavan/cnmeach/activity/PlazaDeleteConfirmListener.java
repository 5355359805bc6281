/*
 * Handles the confirm button of the plaza notice dialog. It dismisses the dialog and then acts on
 * the type code given at construction: 1 deletes one message, 2 clears all plaza messages, and 3
 * marks them all read. Afterwards it refreshes the "at" task and reloads the local notices.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import net.dalrira.Message2;

class PlazaDeleteConfirmListener implements SignalListener{
    final PlazaAtActivity activity;
    final CustomDialog dialog;
    final int type;
    final Message2 message;

    PlazaDeleteConfirmListener(PlazaAtActivity activity, CustomDialog dialog, int type,Message2 message){
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
        this.message = message;
    }

    @Override
    public void onSignal() {

        dialog.dismiss();
        if (this.type == 1) {
            // A null message or an empty id skips the delete but still falls through to the
            // refresh and reload below.
            if (null != message && !TextUtils.isEmpty(this.message.getMsgId())) {
                App.sessionStore.deleteMessage(this.message.getMsgId());
                this.activity.removeNotice(message);
            }
        } else if (this.type == 2) {
            App.sessionStore.clearMessages("plaza");
            // noticeCount is the offset PlazaLoadTask pages from, so it drops to 0 once the plaza
            // store is emptied.
            activity.noticeCount = 0;
            activity.clearNotices();

        } else if (this.type == 3) {
            App.sessionStore.clearUnread("plaza");
            activity.markAllRead();
        }
        App.refreshTask("at", true);
        this.activity.loadLocalNotices();
    }
};
