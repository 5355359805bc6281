/*
 * Handles what code 1, which carries an evaluation id string, and logs a praise event with that
 * id. When logged in with a current user whose jid is non-empty, it broadcasts the praise request
 * with the jid and id and clears praiseSending. The share popup is dismissed afterwards unless a
 * login check returns early.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.NotifyActions;

/**
 * Handles praise events by broadcasting actionRequestPraiseUser with the evaluation id.
 */
class PraiseHandler extends Handler {
    final ChatBarActivity activity;

    PraiseHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String id = (String) msg.obj;
            String[] keys = {"评价ID"};
            String[] values = {id};
            EventTracker.onEvent(activity, "SEND_PRAISE", keys,
                    values);
            if (!App.checkLogin()) {
                return;
            }

            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestPraiseUser);
            // With no current user, or a null or empty jid, nothing is broadcast, but the share
            // popup is still dismissed.
            if (activity.currentUser != null && activity.currentUser.getJid() != null
                    && !activity.currentUser.getJid().equals("")) {
                // Login is checked a second time here, and a failure returns without dismissing
                // the share popup.
                if (App.checkLogin()) {
                    intent.putExtra("jid", activity.currentUser.getJid());
                    intent.putExtra("id", id);
                    activity.sendBroadcast(intent);
                    activity.praiseSending = false;
                } else {
                    return;
                }
            }
            if (activity.sharePopup != null) {
                activity.sharePopup.dismiss();
            }
        }
    }
}
